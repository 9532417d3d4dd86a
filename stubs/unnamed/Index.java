// Stand-in for Firestore internals (not served): the empty document map.
package unnamed;

import java.util.TreeMap;

public final class Index {
    public static final IndexMap EMPTY = new IndexMap(new TreeMap<>());
}
