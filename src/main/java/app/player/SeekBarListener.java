/*
 * One seek bar listener shared by the audio controller, the video controller and the video preview
 * holder, with target cast according to kind. For the two controller kinds, user drags move the
 * bar, update the time label and seek the player. Every event is then forwarded to the
 * controller's own seekBarChangeListener if one is set. The preview kind ignores progress changes
 * and manages delayed work on the holder's handler when a drag starts and ends.
 */
package app.player;

import android.os.Handler;
import android.view.View;
import android.widget.SeekBar;

import com.luck.picture.lib.adapter.holder.PreviewVideoPlayerHolder;
import com.luck.picture.lib.player.AudioController;
import com.luck.picture.lib.player.VideoController;
import com.luck.picture.lib.utils.DateUtils;

import app.dispatch.DispatchRunnable;

// 进度条监听：kind 0 为音频控制器，1 为视频控制器，其它为视频预览。
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int kind;
    public final Object target;

    public SeekBarListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreProgress(SeekBar seekBar, int progress, boolean fromUser) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (kind) {
            case 0:
                {
                    AudioController controller = (AudioController) this.target;
                    // Only user drags change the label or the player; other progress changes go
                    // straight to forwarding.
                    if (fromUser) {
                        seekBar.setProgress(progress);
                        controller.tvCurrentTime.setText(DateUtils.formatDurationTime(progress));
                        // Seeking is skipped while paused, so a drag on a paused player moves only
                        // the bar and the time label.
                        if (controller.mediaPlayer.isPlaying()) {
                            controller.mediaPlayer.seekTo(progress);
                        }
                    }
                    // Forwarding runs for every change, user or not, after the local handling
                    // above.
                    SeekBar.OnSeekBarChangeListener listener = controller.seekBarChangeListener;
                    if (listener != null) {
                        listener.onProgressChanged(seekBar, progress, fromUser);
                    }
                    return;
                }
            case 1:
                {
                    // Same handling as kind 0, applied to the video controller's label, player and
                    // forwarded listener.
                    VideoController controller = (VideoController) this.target;
                    if (fromUser) {
                        seekBar.setProgress(progress);
                        controller.tvCurrentTime.setText(DateUtils.formatDurationTime(progress));
                        if (controller.mediaPlayer.isPlaying()) {
                            controller.mediaPlayer.seekTo(progress);
                        }
                    }
                    SeekBar.OnSeekBarChangeListener listener = controller.seekBarChangeListener;
                    if (listener != null) {
                        listener.onProgressChanged(seekBar, progress, fromUser);
                    }
                    return;
                }
            // Preview holders ignore progress changes entirely.
            default:
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                {
                    SeekBar.OnSeekBarChangeListener listener = ((AudioController) target).seekBarChangeListener;
                    if (listener != null) {
                        listener.onStartTrackingTouch(seekBar);
                    }
                    return;
                }
            case 1:
                {
                    SeekBar.OnSeekBarChangeListener listener = ((VideoController) target).seekBarChangeListener;
                    if (listener != null) {
                        listener.onStartTrackingTouch(seekBar);
                    }
                    return;
                }
            // Removing all callbacks and messages with a null token clears everything pending on
            // the holder's handler, so nothing scheduled there runs during the drag.
            default:
                ((PreviewVideoPlayerHolder) target).handler.removeCallbacksAndMessages(null);
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (kind) {
            case 0:
                {
                    SeekBar.OnSeekBarChangeListener listener = ((AudioController) this.target).seekBarChangeListener;
                    if (listener != null) {
                        listener.onStopTrackingTouch(seekBar);
                    }
                    return;
                }
            case 1:
                {
                    SeekBar.OnSeekBarChangeListener listener = ((VideoController) this.target).seekBarChangeListener;
                    if (listener != null) {
                        listener.onStopTrackingTouch(seekBar);
                    }
                    return;
                }
            default:
                {
                    PreviewVideoPlayerHolder holder = (PreviewVideoPlayerHolder) this.target;
                    // The controller is read as a View, and an alpha of exactly 1.0 counts as
                    // fully shown; any other alpha or a null controller leaves the handler
                    // untouched.
                    View controllerView = holder.controller;
                    // 控制栏可见时，视频长于 3 秒则延迟 3 秒再执行
                    if (controllerView != null && controllerView.getAlpha() == 1.0F) {
                        Handler handler = holder.handler;
                        // Pending work is cleared before rescheduling, so repeated drags do not
                        // stack delayed runnables.
                        handler.removeCallbacksAndMessages(null);
                        // Example: a 2,500 ms video gets no delayed runnable, while a 10,000 ms
                        // video gets DispatchRunnable(23, holder) after 3,000 ms.
                        if (holder.mediaPlayer.getDuration() > 3000L) {
                            handler.postDelayed(new DispatchRunnable(23, holder), 3000L);
                        }
                    }
                    return;
                }
        }
    }
}
