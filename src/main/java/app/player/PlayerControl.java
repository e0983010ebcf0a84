/*
 * Setters that attach a media item, a seek bar listener, a player engine and a play state listener
 * to a player control.
 */
package app.player;

import android.widget.SeekBar;

import com.luck.picture.lib.entity.LocalMedia;

public interface PlayerControl {

    void setDataSource(LocalMedia audio);

    void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener listener);

    void setIMediaPlayer(PlayerEngine player);

    void setOnPlayStateListener(PlayStateListener playStateListener);
}
