// Stand-in for Firestore internals (not served): IndexBackfiller (its index and documents stores and its batch size), filled by the caller.
package unnamed;

import java.util.function.Supplier;

public class IndexWorker {
    public final Supplier<CollectionStore> collections;
    public final Supplier<IndexStore> indexStores;
    public final int batchSize;

    public IndexWorker(Supplier<CollectionStore> collections, Supplier<IndexStore> indexStores, int batchSize) {
        this.collections = collections;
        this.indexStores = indexStores;
        this.batchSize = batchSize;
    }
}
