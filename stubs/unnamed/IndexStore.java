// Stand-in for Firestore internals (not served): LocalDocumentsView (remote documents, overlays and their merge), filled by the caller.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class IndexStore {
    public final Primary primary;
    public final Secondary secondary;

    protected IndexStore(Primary primary, Secondary secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public abstract Entry createEntry(Key key, Record record);

    public abstract void markDone(Map deletions, Set keys);

    public abstract HashMap<Key, Value> merge(Map entries, Map deletions, Set extra);

    public interface Primary {
        Map<Key, Entry> load(String collection, IndexState.CursorPosition offset, int limit);
    }

    public interface Secondary {
        Map<Key, Record> fetch(String collection, int fromVersion, int limit);
    }
}
