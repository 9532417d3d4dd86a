// Stand-in for Firestore internals (not served): an overlay (its document key and batch id).
package unnamed;

public interface Record {
    Key key();

    int version();
}
