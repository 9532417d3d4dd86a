// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated session host: its config and its weakly held sessions), filled by the caller.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class hv0 {
    public Mu0 D;
    public final List R = new ArrayList();
}
