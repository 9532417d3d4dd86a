package unnamed;

import java.util.Objects;

public final class SentinelKey<L> {

    // Comparing or hashing two distinct keys always ends in a NullPointerException
    @Override
    public final boolean equals(Object other) {
        // Only the same instance compares equal without throwing.
        if (this == other) {
            return true;
        } else {
            if (other instanceof SentinelKey) {
                Objects.requireNonNull((SentinelKey) other);
                throw null;
            }
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Always throws NullPointerException, so these keys cannot go in hash-based collections.
        System.identityHashCode((Object)null);
        throw null;
    }
}
