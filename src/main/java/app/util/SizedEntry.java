/*
 * Immutable pair whose constructor takes size before value, the reverse of the field order.
 */
package app.util;

/**
 * One LruCache value with the size it was counted at when put.
 */
final class SizedEntry {

    public final Object value;
    public final int size;

    SizedEntry(int size, Object value) {
        this.value = value;
        this.size = size;
    }
}
