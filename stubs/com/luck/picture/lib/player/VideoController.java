// Stands in for PictureSelector's VideoController (Kotlin selector module, com.luck.picture.lib.player),
// which the served v3.11.1 lacks: the video preview's bar with the play/pause image, the position text
// and a seek bar that follows an app.player.PlayerEngine. The fields carry the R8 names app.player's
// listeners read.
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

    public final ImageView o;
    public final TextView q;
    public final SeekBar seekBar;
    public PlayerEngine r;
    public SeekBar.OnSeekBarChangeListener t;
    public final Handler u = new Handler(Looper.getMainLooper());
    /** While the player plays, moves the seek bar and position text with it each second. */
    public final Runnable v = new Runnable() {
        @Override
        public void run() {
            seekBar.setMax((int) r.getDuration());
            seekBar.setProgress((int) r.getCurrentPosition());
            q.setText(DateUtils.formatDurationTime(seekBar.getProgress()));
            if (r.isPlaying()) {
                u.postDelayed(this, 1000L);
            }
        }
    };

    public VideoController(Context context) {
        super(context);
        o = new ImageView(context);
        q = new TextView(context);
        seekBar = new SeekBar(context);
        o.setImageResource(R.drawable.ps_ic_video_play);
        q.setText(DateUtils.formatDurationTime(0));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));
        addView(o);
        addView(q);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
    }

    /** Stops following the player and shows the play image; with isReset also goes back to the start. */
    public void g(boolean isReset) {
        u.removeCallbacks(v);
        o.setImageResource(R.drawable.ps_ic_video_play);
        if (isReset) {
            seekBar.setProgress(0);
            q.setText(DateUtils.formatDurationTime(0));
        }
    }
}
