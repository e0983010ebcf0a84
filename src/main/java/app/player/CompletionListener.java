/*
 * Adapts the platform MediaPlayer completion event to a CompletionCallback, and reports the stored
 * PlayerEngine rather than the raw MediaPlayer argument. The kind chosen at construction decides
 * which concrete player type the stored engine is cast to before the callback runs.
 */
package app.player;

import android.media.MediaPlayer;

import com.luck.picture.lib.player.AudioCompletionListener;
import com.luck.picture.lib.player.AudioMediaPlayer;
import com.luck.picture.lib.player.VideoMediaPlayer;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlayerEngine player;
    public final CompletionCallback completionCallback;
    public final int kind; // 选择监听所属的播放器类型：0 为另一种播放器，其它为 VideoMediaPlayer

    public CompletionListener(PlayerEngine player, CompletionCallback completionCallback, int kind) {
        this.player = player;
        this.completionCallback = completionCallback;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Fields are copied to locals, and the mp argument is not used by either branch.
        CompletionCallback completionCallback = this.completionCallback;
        PlayerEngine player = this.player;
        switch (kind) {
            // Kind 0 needs a AudioMediaPlayer player and an AudioCompletionListener callback, and other kinds need a
            // VideoMediaPlayer; a wrong type throws ClassCastException.
            case 0: {
                AudioMediaPlayer self = (AudioMediaPlayer) player;
                // getClass serves as a null check: a null player throws NullPointerException here,
                // before the callback is reached.
                self.getClass();
                ((AudioCompletionListener) completionCallback).onCompleted(self);
                return;
            }
            default: {
                VideoMediaPlayer self = (VideoMediaPlayer) player;
                self.getClass();
                completionCallback.onCompleted(self);
                return;
            }
        }
    }
}
