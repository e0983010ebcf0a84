/*
 * Rewind and fast-forward click handler for an audio controller. It moves the seek bar by
 * getBackFastDuration, clamps the result to the bar's range, refreshes the time label and seeks
 * the player to the clamped position.
 */
package app.player;

import android.view.View;
import android.widget.ProgressBar;

import com.luck.picture.lib.player.AudioController;
import com.luck.picture.lib.utils.DateUtils;

// 音频控制器的快退（kind 0）/快进（其它 kind）按钮点击监听。
public final class SeekClickListener implements View.OnClickListener {
    public final int kind;
    public final AudioController audioController;

    public SeekClickListener(AudioController audioController, int kind) {
        this.kind = kind;
        this.audioController = audioController;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    AudioController controller = this.audioController;
                    // Example: progress 3,000 with a step of 5,000 gives -2,000, which is clamped
                    // to 0.
                    int progress = (int) (controller.seekBar.getProgress() - controller.getBackFastDuration());
                    controller.seekBar.setProgress(Math.max(progress, 0));
                    controller.tvCurrentTime.setText(DateUtils.formatDurationTime(controller.seekBar.getProgress()));
                    // The seek uses the value read back from the bar after setProgress, so the
                    // player gets the clamped position.
                    controller.mediaPlayer.seekTo(controller.seekBar.getProgress());
                    return;
                }
            default:
                {
                    AudioController controller = this.audioController;
                    long current = controller.seekBar.getProgress();
                    // The long sum is cast to int before clamping. Example: progress 8,000 plus
                    // 5,000 on a bar with max 10,000 becomes 10,000.
                    int progress = (int) (controller.getBackFastDuration() + current);
                    ProgressBar progressBar = controller.seekBar;
                    progressBar.setProgress(Math.min(progress, progressBar.getMax()));
                    controller.tvCurrentTime.setText(DateUtils.formatDurationTime(controller.seekBar.getProgress()));
                    controller.mediaPlayer.seekTo(controller.seekBar.getProgress());
                    return;
                }
        }
    }
}
