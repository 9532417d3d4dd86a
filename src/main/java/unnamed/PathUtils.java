/*
 * Appends each part to the builder in order and returns the builder's whole text, including
 * anything it held before.
 */
package unnamed;

public final class PathUtils {
    private PathUtils() {
    }

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
