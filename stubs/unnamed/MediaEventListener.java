// Stand-in for ExoPlayer internals (not served): MediaSourceEventListener, filled by the caller.
package unnamed;

import java.io.IOException;

/**
 * Unlike the library's interface, this one has no onDownstreamFormatChanged.
 */
public interface MediaEventListener {
    void onLoadStarted(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData);

    void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData);

    void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData);

    void onLoadError(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData, IOException error, boolean wasCanceled);

    void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData);
}
