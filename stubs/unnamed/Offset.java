// Stand-in for Firestore internals (not served): IndexOffset as stored for a collection.
package unnamed;

public final class Offset {
    public final Sequence sequence;
    public final Key key;
    public final int largestBatchId;

    public Offset(Sequence sequence, Key key, int largestBatchId) {
        this.sequence = sequence;
        this.key = key;
        this.largestBatchId = largestBatchId;
    }
}
