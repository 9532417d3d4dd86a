// Stand-in for ExoPlayer internals (not served): DrmSessionEventListener.EventDispatcher (its window index and period id).
package unnamed;

public class EventListenerHolder {
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public EventListenerHolder(int windowIndex, PeriodId mediaPeriodId) {
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** A dispatcher for another window and period. */
    public EventListenerHolder create(int windowIndex, PeriodId mediaPeriodId) {
        return new EventListenerHolder(windowIndex, mediaPeriodId);
    }
}
