// Stand-in for Firestore internals (not served): OverlayedDocument (its document).
package unnamed;

public class Value {
    public final IndexValue index;

    public Value(IndexValue index) {
        this.index = index;
    }
}
