// Stand-in for ExoPlayer internals (not served): MediaSourceEventListener.EventDispatcher -- hands each event to its listeners with its window index and period id.
package unnamed;

import java.io.IOException;
import java.util.List;

public class MediaSourceListener {
    public final List<MediaEventListener> listeners;
    public final int windowIndex;
    public final PeriodId mediaPeriodId;

    public MediaSourceListener(List<MediaEventListener> listeners, int windowIndex, PeriodId mediaPeriodId) {
        this.listeners = listeners;
        this.windowIndex = windowIndex;
        this.mediaPeriodId = mediaPeriodId;
    }

    /** A dispatcher to the same listeners for another window and period. */
    public MediaSourceListener create(int windowIndex, PeriodId mediaPeriodId) {
        return new MediaSourceListener(listeners, windowIndex, mediaPeriodId);
    }

    public void loadStarted(LoadEvent loadEvent, LoadData loadData) {
        // Calls each listener directly on the caller's thread, whereas the library's dispatcher
        // runs every event on the handler registered with that listener.
        for (MediaEventListener listener : listeners) {
            listener.onLoadStarted(windowIndex, mediaPeriodId, loadEvent, loadData);
        }
    }

    public void loadCompleted(LoadEvent loadEvent, LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId, loadEvent, loadData);
        }
    }

    public void loadCanceled(LoadEvent loadEvent, LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId, loadEvent, loadData);
        }
    }

    public void loadError(LoadEvent loadEvent, LoadData loadData, IOException error, boolean wasCanceled) {
        for (MediaEventListener listener : listeners) {
            listener.onLoadError(windowIndex, mediaPeriodId, loadEvent, loadData, error, wasCanceled);
        }
    }

    public void upstreamDiscarded(LoadData loadData) {
        for (MediaEventListener listener : listeners) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId, loadData);
        }
    }
}
