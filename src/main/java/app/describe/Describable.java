/*
 * Single-method contract that turns any object into a descriptive string.
 */
package app.describe;

public interface Describable {
    String describe(Object value);
}
