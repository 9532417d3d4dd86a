// Stand-in for ExoPlayer internals (not served): Util.areEqual.
package unnamed;

import java.util.Objects;

public final class MediaUtil {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
