/*
 * Callback invoked with no arguments when a player reports an error.
 */
package app.player;

public interface ErrorCallback {
    void onError();
}
