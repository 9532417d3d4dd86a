// Stand-in for ExoPlayer internals (not served): MediaSourceList.MediaSourceHolder (its active periods, uid and window offset), filled by the caller.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class MediaSourceEntry {
    public final List periods = new ArrayList();
    public Object periodUid;
    public int windowOffset;
}
