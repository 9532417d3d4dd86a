// Stand-in for Google Mobile Ads SDK internals (not served) (a session host: its config and its weakly held sessions), filled by the caller.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class SessionHost {
    public SessionConfig config;
    public final List sessions = new ArrayList();
}
