package unnamed;

import java.util.Objects;

public final class SentinelKey<L> {

    // A key is equal only to itself, and its hash is its identity.
    @Override
    public final boolean equals(Object other) {
        // Only the same instance compares equal.
        if (this == other) {
            return true;
        } else {
            if (other instanceof SentinelKey) {
                Objects.requireNonNull((SentinelKey) other);
                return false;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // The identity hash, so distinct keys can share a hash-based collection.
        return System.identityHashCode(this);
    }
}
