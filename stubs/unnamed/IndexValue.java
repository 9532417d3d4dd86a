// Stand-in for Firestore internals (not served): Document (its key and read time).
package unnamed;

public class IndexValue {
    public final Key key;
    public final Sequence readTime;

    public IndexValue(Key key, Sequence readTime) {
        this.key = key;
        this.readTime = readTime;
    }
}
