// Stand-in for Firestore internals (not served): ImmutableSortedMap of documents by key.
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public final class IndexMap implements Iterable<Map.Entry<Key, IndexValue>> {
    private final Map<Key, IndexValue> entries;

    IndexMap(Map<Key, IndexValue> entries) {
        this.entries = entries;
    }

    /** A new map with the entry added; this one is unchanged. */
    public IndexMap with(Key key, IndexValue value) {
        Map<Key, IndexValue> copy = new TreeMap<>(entries);
        copy.put(key, value);
        return new IndexMap(copy);
    }

    @Override
    public Iterator<Map.Entry<Key, IndexValue>> iterator() {
        return Collections.unmodifiableMap(entries).entrySet().iterator();
    }

    public int size() {
        return entries.size();
    }
}
