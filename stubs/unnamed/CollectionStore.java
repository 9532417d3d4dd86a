// Stand-in for Firestore internals (not served): IndexManager, handed in by the caller.
package unnamed;

public interface CollectionStore {
    String nextCollection();

    IndexState.CursorPosition getPosition(String collection);

    void putIndex(IndexMap index);

    void updateOffset(String collection, Offset offset);
}
