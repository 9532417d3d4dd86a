// Stand-in for Firestore internals (not served): SnapshotVersion (a read time, ordered).
package unnamed;

public final class Sequence implements Comparable<Sequence> {
    public final long version;

    public Sequence(long version) {
        this.version = version;
    }

    @Override
    public int compareTo(Sequence other) {
        return Long.compare(version, other.version);
    }

    @Override
    public String toString() {
        return String.valueOf(version);
    }
}
