// Stand-in for Firestore internals (not served): IndexOffset (read time, document key, largest batch id; ordered in that order).
package unnamed;

public final class IndexState {
    public static final class CursorPosition implements Comparable<CursorPosition> {
        private final Sequence sequence;
        private final Key key;
        private final int value;

        public CursorPosition(Sequence sequence, Key key, int value) {
            this.sequence = sequence;
            this.key = key;
            this.value = value;
        }

        /** The position of a document, with no batch id (-1). */
        public static CursorPosition of(IndexValue document) {
            return new CursorPosition(document.readTime, document.key, -1);
        }

        @Override
        public int compareTo(CursorPosition other) {
            int bySequence = sequence.compareTo(other.sequence);
            if (bySequence != 0) {
                return bySequence;
            }
            int byKey = key.compareTo(other.key);
            return byKey != 0 ? byKey : Integer.compare(value, other.value);
        }

        public int getValue() {
            return value;
        }

        public Sequence sequence() {
            return sequence;
        }

        public Key key() {
            return key;
        }
    }
}
