// Stands in for PictureSelector's AudioController (Kotlin selector module, com.luck.picture.lib.player),
// which the served v3.11.1 lacks: the audio preview's bar with rewind, play/pause and fast-forward
// buttons, the position text and a seek bar, driving an app.player.PlayerEngine. The fields carry the
// R8 names app.player's listeners read.
package com.luck.picture.lib.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.luck.picture.lib.R;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DateUtils;

import app.player.MediaClickListener;
import app.player.PlayStateListener;
import app.player.PlayerControl;
import app.player.PlayerEngine;
import app.player.SeekBarListener;
import app.player.SeekClickListener;

public class AudioController extends LinearLayout implements PlayerControl {

    public final ImageView back;
    public final ImageView r;
    public final ImageView fast;
    public final TextView t;
    public final SeekBar o;
    public final SelectorConfig n = SelectorProviders.getInstance().getSelectorConfig();
    public PlayerEngine u;
    public PlayStateListener w;
    public SeekBar.OnSeekBarChangeListener x;
    /** True once the media is loaded: a tap on r then pauses or resumes instead of loading. */
    public boolean v;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** While the media is loaded, moves the seek bar and position text with the playback each second. */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!v) {
                return;
            }
            if (u.isPlaying()) {
                o.setProgress((int) u.getCurrentPosition());
                t.setText(DateUtils.formatDurationTime(o.getProgress()));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public AudioController(Context context) {
        super(context);
        back = new ImageView(context);
        r = new ImageView(context);
        fast = new ImageView(context);
        t = new TextView(context);
        o = new SeekBar(context);
        back.setImageResource(R.drawable.ps_ic_slow_audio);
        r.setImageResource(R.drawable.ps_ic_audio_play);
        fast.setImageResource(R.drawable.ps_ic_fast_play);
        t.setText(DateUtils.formatDurationTime(0));
        back.setOnClickListener(new SeekClickListener(this, 0));
        fast.setOnClickListener(new SeekClickListener(this, 1));
        o.setOnSeekBarChangeListener(new SeekBarListener(0, this));
        addView(back);
        addView(r);
        addView(fast);
        addView(t);
        addView(o, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
    }

    /** How far rewind and fast-forward move, in milliseconds. */
    public long getBackFastDuration() {
        return 3000L;
    }

    @Override
    public void setDataSource(LocalMedia audio) {
        o.setMax((int) audio.getDuration());
        r.setOnClickListener(new MediaClickListener(0, this, audio));
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        x = listener;
    }

    /** Drives player, which reports back to this controller when prepared, failed or completed. */
    @Override
    public void setIMediaPlayer(PlayerEngine player) {
        u = player;
        v1.f_2 preparedOrError = new v1.f_2(this);
        player.setOnPreparedListener(preparedOrError);
        player.setOnErrorListener(preparedOrError);
        player.setOnCompletionListener(new v1.c_2(this));
    }

    @Override
    public void setOnPlayStateListener(PlayStateListener playStateListener) {
        w = playStateListener;
    }
}
