/*
 * Callback told when a PlayerEngine finishes playback, receiving that player.
 */
package app.player;

public interface CompletionCallback {
    void onCompleted(PlayerEngine player);
}
