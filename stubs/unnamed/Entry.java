// Stand-in for Firestore internals (not served): MutableDocument.
package unnamed;

public class Entry {
    public Entry(Key key) {
    }
}
