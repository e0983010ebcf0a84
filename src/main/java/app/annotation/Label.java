/*
 * Runtime-retained annotation with one string element, value, whose default lets it be omitted.
 */
package app.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Label {
    String value() default "";
}
