/*
 * Adapts the platform MediaPlayer prepared event to a PreparedCallback, and passes the stored
 * PlayerEngine instead of the raw MediaPlayer argument. The kind fixed at construction decides
 * which concrete player class the engine is cast to, and for kind 0 which callback type is used
 * too.
 */
package app.player;

import android.media.MediaPlayer;

import com.luck.picture.lib.player.AudioLoadListener;
import com.luck.picture.lib.player.AudioMediaPlayer;
import com.luck.picture.lib.player.VideoMediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayerEngine player;
    public final PreparedCallback preparedCallback;
    public final int kind; // 选择监听所属的播放器类型：0 为另一种播放器，其它为 VideoMediaPlayer

    public PreparedListener(PlayerEngine player, PreparedCallback preparedCallback, int kind) {
        this.player = player;
        this.preparedCallback = preparedCallback;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        PreparedCallback preparedCallback = this.preparedCallback;
        PlayerEngine player = this.player;
        // Kind 0 needs a AudioMediaPlayer player and an AudioLoadListener callback, and other kinds need a
        // VideoMediaPlayer; a wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                AudioMediaPlayer self = (AudioMediaPlayer) player;
                // getClass serves as a null check, so a null stored player fails here before any
                // callback code runs.
                self.getClass();
                ((AudioLoadListener) preparedCallback).onPrepared(self);
                return;
            }
            default: {
                VideoMediaPlayer self = (VideoMediaPlayer) player;
                self.getClass();
                preparedCallback.onPrepared(self);
                return;
            }
        }
    }
}
