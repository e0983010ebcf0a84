/*
 * Callback told whether playback is now running (true) or paused (false).
 */
package app.player;

/**
 * 用于暂停播放监听接口
 */
public interface PlayStateListener {
    void onPlayStateChanged(boolean isPlaying);
}
