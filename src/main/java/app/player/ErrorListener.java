/*
 * Bridges the platform MediaPlayer error event to an ErrorCallback, with kind choosing the casts
 * applied to the stored player and callback. The what and extra codes from the platform are not
 * passed on.
 */
package app.player;

import android.media.MediaPlayer;

import com.luck.picture.lib.player.AudioLoadListener;
import com.luck.picture.lib.player.AudioMediaPlayer;
import com.luck.picture.lib.player.VideoMediaPlayer;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final PlayerEngine player;
    public final ErrorCallback errorCallback;
    public final int kind; // 选择监听所属的播放器类型：0 为另一种播放器，其它为 VideoMediaPlayer

    public ErrorListener(PlayerEngine player, ErrorCallback errorCallback, int kind) {
        this.player = player;
        this.errorCallback = errorCallback;
        this.kind = kind;
    }

    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        ErrorCallback errorCallback = this.errorCallback;
        PlayerEngine player = this.player;
        // Kind 0 needs a AudioMediaPlayer player and an AudioLoadListener callback, and any other type throws
        // ClassCastException.
        switch (kind) {
            case 0: {
                ((AudioMediaPlayer) player).getClass();
                ((AudioLoadListener) errorCallback).onError();
                // Returning false tells MediaPlayer the error was not handled, so it goes on to
                // call its completion listener if one is set.
                return false;
            }
            default: {
                ((VideoMediaPlayer) player).getClass();
                errorCallback.onError();
                return false;
            }
        }
    }
}
