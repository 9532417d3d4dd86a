// Stand-in for Firestore internals (not served): MutableDocument.
package unnamed;

public class Entry {
    public final Key key;

    public Entry(Key key) {
        this.key = key;
    }
}
