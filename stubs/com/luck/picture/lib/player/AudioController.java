// Stands in for PictureSelector's AudioController (Kotlin selector module, com.luck.picture.lib.player),
// which the served v3.11.1 lacks: the audio preview's bar with rewind, play/pause and fast-forward
// buttons, the position text and a seek bar, driving an app.player.PlayerEngine.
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
    public final ImageView ivPlayButton;
    public final ImageView fast;
    public final TextView tvCurrentTime;
    public final SeekBar seekBar;
    public final SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
    public PlayerEngine mediaPlayer;
    public PlayStateListener playStateListener;
    public SeekBar.OnSeekBarChangeListener seekBarChangeListener;
    /** True once the media is loaded: a tap on ivPlayButton then pauses or resumes instead of loading. */
    public boolean isLoaded;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** While the media is loaded, moves the seek bar and position text with the playback each second. */
    public final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (!isLoaded) {
                return;
            }
            if (mediaPlayer.isPlaying()) {
                seekBar.setProgress((int) mediaPlayer.getCurrentPosition());
                tvCurrentTime.setText(DateUtils.formatDurationTime(seekBar.getProgress()));
            }
            handler.postDelayed(this, 1000L);
        }
    };

    public AudioController(Context context) {
        super(context);
        back = new ImageView(context);
        ivPlayButton = new ImageView(context);
        fast = new ImageView(context);
        tvCurrentTime = new TextView(context);
        seekBar = new SeekBar(context);
        back.setImageResource(R.drawable.ps_ic_slow_audio);
        ivPlayButton.setImageResource(R.drawable.ps_ic_audio_play);
        fast.setImageResource(R.drawable.ps_ic_fast_play);
        tvCurrentTime.setText(DateUtils.formatDurationTime(0));
        back.setOnClickListener(new SeekClickListener(this, 0));
        fast.setOnClickListener(new SeekClickListener(this, 1));
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(0, this));
        addView(back);
        addView(ivPlayButton);
        addView(fast);
        addView(tvCurrentTime);
        addView(seekBar, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1F));
    }

    /** How far rewind and fast-forward move, in milliseconds. */
    public long getBackFastDuration() {
        return 3000L;
    }

    @Override
    public void setDataSource(LocalMedia audio) {
        seekBar.setMax((int) audio.getDuration());
        ivPlayButton.setOnClickListener(new MediaClickListener(0, this, audio));
    }

    @Override
    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener) {
        seekBarChangeListener = listener;
    }

    /** Drives player, which reports back to this controller when prepared, failed or completed. */
    @Override
    public void setIMediaPlayer(PlayerEngine player) {
        mediaPlayer = player;
        AudioLoadListener preparedOrError = new AudioLoadListener(this);
        player.setOnPreparedListener(preparedOrError);
        player.setOnErrorListener(preparedOrError);
        player.setOnCompletionListener(new AudioCompletionListener(this));
    }

    @Override
    public void setOnPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }
}
