/*
 * Callback for a player's info events, carrying the raw MediaPlayer codes.
 */
package app.player;

public interface InfoListener {
    /**
     * Receives the engine and the MediaPlayer info code with its extra; true means it was handled.
     */
    boolean onInfo(PlayerEngine player, int what, int extra);
}
