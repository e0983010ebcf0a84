// Stands in for PictureSelector's VideoController (Kotlin selector module, com.luck.picture.lib.player),
// which the served v3.11.1 lacks: the video preview's bar with the play/pause image, the position text
// and a seek bar that follows an app.player.PlayerEngine.
package com.luck.picture.lib.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.utils.DateUtils;

import app.player.PlayerEngine;
import app.player.SeekBarListener;

public class VideoController extends LinearLayout {

    public final ImageView ivPlayButton;
    public final TextView tvCurrentTime;
    public final SeekBar seekBar;
    public PlayerEngine mediaPlayer;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** While the player plays, moves the seek bar and position text with it each second. */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            seekBar.setMax((int) mediaPlayer.getDuration());
            seekBar.setProgress((int) mediaPlayer.getCurrentPosition());
            tvCurrentTime.setText(DateUtils.formatDurationTime(seekBar.getProgress()));
            if (mediaPlayer.isPlaying()) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    public VideoController(Context context) {
        super(context);
        ivPlayButton = new ImageView(context);
        tvCurrentTime = new TextView(context);
        seekBar = new SeekBar(context);
        ivPlayButton.setImageResource(R.drawable.ps_ic_video_play);
        tvCurrentTime.setText(DateUtils.formatDurationTime(0));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));
        addView(ivPlayButton);
        addView(tvCurrentTime);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
    }

    /** Stops following the player and shows the play image; with isReset also goes back to the start. */
    public void stop(boolean isReset) {
        handler.removeCallbacks(ticker);
        ivPlayButton.setImageResource(R.drawable.ps_ic_video_play);
        if (isReset) {
            seekBar.setProgress(0);
            tvCurrentTime.setText(DateUtils.formatDurationTime(0));
        }
    }
}
