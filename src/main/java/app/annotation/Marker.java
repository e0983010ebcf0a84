/*
 * Runtime-retained marker annotation with no elements, so reflection can only test for its
 * presence.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Marker {
}
