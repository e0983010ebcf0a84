package app.player;

import android.media.MediaPlayer;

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
        // Kind 0 needs a t4.g player and a v1.f_2 callback, and other kinds need a
        // VideoMediaPlayer; a wrong type throws ClassCastException.
        switch (kind) {
            case 0: {
                t4.g self = (t4.g) player;
                self.getClass();
                ((v1.f_2) preparedCallback).onPrepared(self);
                return;
            }
            default: {
                int ignored = VideoMediaPlayer.q;
                VideoMediaPlayer self = (VideoMediaPlayer) player;
                self.getClass();
                // The callback receives the engine, not the MediaPlayer mp passed to this method.
                preparedCallback.onPrepared(self);
                return;
            }
        }
    }
}
