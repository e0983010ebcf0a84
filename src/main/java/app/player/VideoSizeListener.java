/*
 * Single-method callback through which a PlayerEngine reports a changed video size.
 */
package app.player;

public interface VideoSizeListener {
    /**
     * Receives the engine whose video size changed, with the new width and height in pixels.
     */
    void onVideoSizeChanged(PlayerEngine player, int width, int height);
}
