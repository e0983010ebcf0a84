/*
 * Callback told when a PlayerEngine has finished preparing, receiving that player.
 */
package app.player;

public interface PreparedCallback {
    void onPrepared(PlayerEngine player);
}
