/*
 * Playback abstraction over a media player. load takes a context and a path, and the transport
 * methods control playback. Positions are read as long values, but seekTo takes an int. Listener
 * setters attach the prepared, completion, size, error and info callbacks.
 */
package app.player;

import android.content.Context;

public interface PlayerEngine {

    void load(Context context, String path);

    void stop();

    void pause();

    void start();

    void resume();

    boolean isPlaying();

    long getCurrentPosition();

    long getDuration();

    void seekTo(int progress);

    void setOnPreparedListener(PreparedCallback listener);

    void setOnCompletionListener(CompletionCallback listener);

    void setOnVideoSizeChangedListener(VideoSizeListener listener);

    void setOnErrorListener(ErrorCallback listener);

    void reset();

    void setOnInfoListener(InfoListener listener);
}
