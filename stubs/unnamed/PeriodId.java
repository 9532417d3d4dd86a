// Stand-in for ExoPlayer internals (not served): MediaPeriodId.
package unnamed;

import java.util.Objects;

public class PeriodId {
    public final Object periodUid;
    public final long windowSequenceNumber;

    public PeriodId(Object periodUid, long windowSequenceNumber) {
        this.periodUid = periodUid;
        this.windowSequenceNumber = windowSequenceNumber;
    }

    /** The same id with another period uid. */
    public PeriodId withPeriodUid(Object newPeriodUid) {
        return new PeriodId(newPeriodUid, windowSequenceNumber);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId that = (PeriodId) other;
        // Unlike ExoPlayer's MediaPeriodId, equality here ignores ad group and ad indices.
        return windowSequenceNumber == that.windowSequenceNumber && Objects.equals(periodUid, that.periodUid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, windowSequenceNumber);
    }
}
