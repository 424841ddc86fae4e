/*
 * Wraps a string in a new mutable StringBuilder; null throws NullPointerException.
 */
package text;

/**
 * String building helpers.
 */
public final class TextBuilders {

    public static StringBuilder newBuilder(String s) {
        return new StringBuilder(s);
    }
}
