// Stand-in for Firestore's ResourcePath (not served): a path segment and its parent path, handed in by the caller.
package unnamed;

public interface DataRow {
    String getKey();

    Object getParent();
}
