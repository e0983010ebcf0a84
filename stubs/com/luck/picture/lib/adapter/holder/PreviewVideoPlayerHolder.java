// Stands in for the Kotlin selector module's PreviewVideoHolder, whose player parts app.player's listeners
// use and the served v3.11.1 PreviewVideoHolder lacks: the v3 holder (its
// ivPlayButton, progress and preview listener) plus a VideoMediaPlayer, a VideoController and the
// Handler that hides the controller. Named apart so as not to clash with the v3 class it extends.
package com.luck.picture.lib.adapter.holder;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.player.VideoController;
import com.luck.picture.lib.player.VideoMediaPlayer;

import app.dispatch.DispatchRunnable;
import app.player.MediaClickListener;
import app.player.SeekBarListener;

public class PreviewVideoPlayerHolder extends PreviewVideoHolder {

    public final SelectorConfig config = selectorConfig;
    /** True once the video is loaded: a tap on the play button then pauses or resumes it. */
    public boolean isLoaded;
    public final VideoMediaPlayer mediaPlayer = new VideoMediaPlayer();
    public final VideoController controller;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /** itemView is PictureSelector's ps_preview_video layout. */
    public PreviewVideoPlayerHolder(View itemView) {
        super(itemView);
        controller = new VideoController(itemView.getContext());
        controller.mediaPlayer = mediaPlayer;
        controller.seekBarChangeListener = new SeekBarListener(2, this);
        ((ViewGroup) itemView).addView(controller, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mediaPlayer.setOnPreparedListener(player -> {
            progress.setVisibility(View.GONE);
            player.start();
            controller.handler.post(controller.ticker);
            controller.ivPlayButton.setImageResource(R.drawable.ps_ic_action_pause);
        });
        // A failed load also ends in completion, since the error listener reports it unhandled.
        mediaPlayer.setOnErrorListener(() -> progress.setVisibility(View.GONE));
        mediaPlayer.setOnCompletionListener(player -> {
            isLoaded = false;
            ivPlayButton.setVisibility(View.VISIBLE);
            controller.stop(true);
            showTitle(null);
        });
    }

    /** Binds media as v3 does; the play button then loads, pauses and resumes it through mediaPlayer. */
    @Override
    public void bindData(LocalMedia media, int position) {
        super.bindData(media, position);
        ivPlayButton.setOnClickListener(new MediaClickListener(3, this, media));
    }

    /** Hands the title (the file name while playing, null otherwise) to the preview page. */
    public void showTitle(String title) {
        if (mPreviewEventListener != null) {
            mPreviewEventListener.onPreviewVideoTitle(title);
        }
    }

    /** Shows the controller and hides it again after 3 s. */
    public void showController() {
        controller.setAlpha(1F);
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new DispatchRunnable(23, this), 3000L);
    }
}
