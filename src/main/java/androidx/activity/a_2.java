package androidx.activity;

/**
 * The app's string-joining helper that R8 outlined into this package: callers hand it the two
 * parts and get them joined.
 */
public final class a_2 {
    /** Message followed by the offending tag, as in "The tag for x is invalid. Received: " + tag. */
    public static String h(Object tag, String message) {
        return message + tag;
    }

    /** The two parts joined in order, for example a storage root and a relative path. */
    public static String j(String first, String second) {
        return first + second;
    }
}
