/*
 * Static argument checks that throw IllegalArgumentException for a false expression and
 * NullPointerException for a null argument; checkNotNull uses a fixed default message. Also holds
 * two shared Strategy instances.
 */
package app.util;

import strategy.Strategy;

public abstract class Preconditions {

    public static final Strategy simpleStrategy = new Strategy(1);
    public static final Strategy arrayStrategy = new Strategy(2);

    public static void checkArgument(String message, boolean expression) {

        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object obj) {

        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object arg, String message) {

        if (arg == null) {
            throw new NullPointerException(message);
        }
    }
}
