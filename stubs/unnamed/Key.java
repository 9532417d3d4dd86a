// Stand-in for Firestore internals (not served): DocumentKey (a document path, ordered by path).
package unnamed;

public final class Key implements Comparable<Key> {
    public final String path;

    public Key(String path) {
        this.path = path;
    }

    @Override
    public int compareTo(Key other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Key && path.equals(((Key) other).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path;
    }
}
