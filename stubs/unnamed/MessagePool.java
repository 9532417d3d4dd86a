// Stand-in for ExoPlayer internals (not served): SystemHandlerWrapper's pool of reusable messages.
package unnamed;

import java.util.ArrayList;

public final class MessagePool {
    public static final ArrayList pool = new ArrayList(50);
}
