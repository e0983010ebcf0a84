// Stands in for PictureSelector's audio engine AudioMediaPlayer (Kotlin selector module),
// which the served v3.11.1 lacks: an app.player.PlayerEngine over android.media.MediaPlayer whose
// listeners forward through app.player's Prepared/Completion/ErrorListener (kind 0).
package com.luck.picture.lib.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.IOException;
import java.io.UncheckedIOException;

import app.player.CompletionCallback;
import app.player.CompletionListener;
import app.player.ErrorCallback;
import app.player.ErrorListener;
import app.player.InfoListener;
import app.player.PlayerEngine;
import app.player.PreparedCallback;
import app.player.PreparedListener;
import app.player.VideoSizeListener;

public class AudioMediaPlayer implements PlayerEngine {

    public final MediaPlayer mediaPlayer = new MediaPlayer();
    /** The kind the forwarding listeners are built with: 0 for this audio engine, 1 for video. */
    public final int kind;

    public AudioMediaPlayer() {
        this(0);
    }

    protected AudioMediaPlayer(int kind) {
        this.kind = kind;
    }

    /** Prepares path (a content:// uri or a file path) asynchronously; the prepared callback starts it. */
    @Override
    public void load(Context context, String path) {
        try {
            mediaPlayer.reset();
            if (PictureMimeType.isContent(path)) {
                mediaPlayer.setDataSource(context, Uri.parse(path));
            } else {
                mediaPlayer.setDataSource(path);
            }
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void stop() {
        mediaPlayer.stop();
    }

    @Override
    public void pause() {
        mediaPlayer.pause();
    }

    @Override
    public void start() {
        mediaPlayer.start();
    }

    @Override
    public void resume() {
        mediaPlayer.start();
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public void seekTo(int progress) {
        mediaPlayer.seekTo(progress);
    }

    @Override
    public void setOnPreparedListener(PreparedCallback listener) {
        mediaPlayer.setOnPreparedListener(new PreparedListener(this, listener, kind));
    }

    @Override
    public void setOnCompletionListener(CompletionCallback listener) {
        mediaPlayer.setOnCompletionListener(new CompletionListener(this, listener, kind));
    }

    @Override
    public void setOnVideoSizeChangedListener(VideoSizeListener listener) {
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> listener.onVideoSizeChanged(this, width, height));
    }

    @Override
    public void setOnErrorListener(ErrorCallback listener) {
        mediaPlayer.setOnErrorListener(new ErrorListener(this, listener, kind));
    }

    @Override
    public void reset() {
        mediaPlayer.reset();
    }

    @Override
    public void setOnInfoListener(InfoListener listener) {
        mediaPlayer.setOnInfoListener((mp, what, extra) -> listener.onInfo(this, what, extra));
    }
}
