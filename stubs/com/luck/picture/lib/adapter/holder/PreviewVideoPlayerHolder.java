// Stands in for the Kotlin selector module's PreviewVideoHolder, whose R8 names q, v, w, x, y, k() and
// l() app.player's listeners use and the served v3.11.1 PreviewVideoHolder lacks: the v3 holder (its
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

    public final SelectorConfig q = selectorConfig;
    /** True once the video is loaded: a tap on the play button then pauses or resumes it. */
    public boolean v;
    public final VideoMediaPlayer w = new VideoMediaPlayer();
    public final VideoController x;
    public final Handler y = new Handler(Looper.getMainLooper());

    /** itemView is PictureSelector's ps_preview_video layout. */
    public PreviewVideoPlayerHolder(View itemView) {
        super(itemView);
        x = new VideoController(itemView.getContext());
        x.r = w;
        x.t = new SeekBarListener(2, this);
        ((ViewGroup) itemView).addView(x, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        w.setOnPreparedListener(player -> {
            progress.setVisibility(View.GONE);
            player.start();
            x.u.post(x.v);
            x.o.setImageResource(R.drawable.ps_ic_action_pause);
        });
        // A failed load also ends in completion, since the error listener reports it unhandled.
        w.setOnErrorListener(() -> progress.setVisibility(View.GONE));
        w.setOnCompletionListener(player -> {
            v = false;
            ivPlayButton.setVisibility(View.VISIBLE);
            x.g(true);
            k(null);
        });
    }

    /** Binds media as v3 does; the play button then loads, pauses and resumes it through w. */
    @Override
    public void bindData(LocalMedia media, int position) {
        super.bindData(media, position);
        ivPlayButton.setOnClickListener(new MediaClickListener(3, this, media));
    }

    /** Hands the title (the file name while playing, null otherwise) to the preview page. */
    public void k(String title) {
        if (mPreviewEventListener != null) {
            mPreviewEventListener.onPreviewVideoTitle(title);
        }
    }

    /** Shows the controller and hides it again after 3 s. */
    public void l() {
        x.setAlpha(1F);
        y.removeCallbacksAndMessages(null);
        y.postDelayed(new DispatchRunnable(23, this), 3000L);
    }
}
