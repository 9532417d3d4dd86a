/*
 * One class used in three unrelated ways, each constructor giving the four Object fields a
 * different meaning. As a media source listener it takes load events from a child source, maps
 * window index and period id into the parent's space, and forwards them to event dispatchers it
 * recreates when the target changes. As an error node it records one throwable's message, class
 * name and parsed stack, and links to a node for the cause. As a SourceTask it builds an ad from
 * captured request, signals and template.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class MediaSourceEventRelay implements SourceTask, MediaEventListener, DrmEventListener {
    /**
     * Media relay mode: owner is the child entry, source is the registry, and listener and
     * mediaSourceEventListener begin as the registry's shared factories until prepareWindow
     * replaces them with per-window dispatchers.
     */
    public MediaSourceEventRelay(MediaSourceRegistry registry, MediaSourceEntry entry) {
        this.source = registry;
        this.listener = registry.listenerFactory;
        this.mediaSourceEventListener = registry.drmFactory;
        this.owner = entry;
    }

    @Override
    public final void onLoadStarted(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        // Events are forwarded only when prepareWindow has mapped them; an event for a period the
        // entry does not hold is dropped.
        if (this.prepareWindow(windowIndex, periodId)) {
            ((MediaSourceListener) this.listener).loadStarted(loadEvent, loadData);
        }
    }

    @Override
    public final void onLoadCompleted(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        if (this.prepareWindow(windowIndex, periodId)) {
            ((MediaSourceListener) this.listener).loadCompleted(loadEvent, loadData);
        }
    }

    @Override
    public final void onUpstreamDiscarded(int windowIndex, PeriodId periodId, LoadData loadData) {
        if (this.prepareWindow(windowIndex, periodId)) {
            ((MediaSourceListener) this.listener).upstreamDiscarded(loadData);
        }
    }

    /**
     * Maps a child window index and period id to the parent's coordinates and makes sure both
     * cached dispatchers point at that target. It returns false only when a period id is given but
     * no period in the entry has the same window sequence number.
     */
    public final boolean prepareWindow(int windowIndex, PeriodId periodId) {
        PeriodId resolvedId = null;
        // A null period id is allowed; the event then goes out with a null period, for the window
        // as a whole.
        if (periodId != null) {
            MediaSourceEntry entry = (MediaSourceEntry) this.owner;
            for (int i = 0; i < entry.periods.size(); i++) {
                // Periods are matched on windowSequenceNumber alone, and the first match wins.
                if (((PeriodId) entry.periods.get(i)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    Object periodUid = periodId.periodUid;
                    // The resolved id keeps the child's fields but takes a paired uid of the
                    // entry's uid and the child's period uid, so periods from different children
                    // stay distinct in the parent.
                    resolvedId = periodId.withPeriodUid(Pair.create(entry.periodUid, periodUid));
                    break;
                }
            }
            if (resolvedId == null) {
                return false;
            }
        }
        // The child's window index is moved by the entry's offset; for example, child window 2 in
        // an entry with windowOffset 5 is reported as window 7.
        int index = windowIndex + ((MediaSourceEntry) this.owner).windowOffset;
        MediaSourceListener mediaListener = (MediaSourceListener) this.listener;
        // A new dispatcher is made only when the window or period differs from the cached one, so
        // a run of events for the same period reuses it.
        if (mediaListener.windowIndex != index || !MediaUtil.areEqual(mediaListener.mediaPeriodId, resolvedId)) {
            this.listener = ((MediaSourceRegistry) this.source).listenerFactory.create(index, resolvedId);
        }
        EventListenerHolder drmListener = (EventListenerHolder) this.mediaSourceEventListener;
        // The second dispatcher is refreshed under the same rule, on its own, so both end up aimed
        // at the same window and period.
        if (drmListener.windowIndex != index || !MediaUtil.areEqual(drmListener.mediaPeriodId, resolvedId)) {
            this.mediaSourceEventListener = ((MediaSourceRegistry) this.source).drmFactory.create(index, resolvedId);
        }
        return true;
    }

    @Override
    public final void onLoadCanceled(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData) {
        if (this.prepareWindow(windowIndex, periodId)) {
            ((MediaSourceListener) this.listener).loadCanceled(loadEvent, loadData);
        }
    }

    @Override
    public final void onLoadError(int windowIndex, PeriodId periodId, LoadEvent loadEvent, LoadData loadData, IOException error, boolean wasCanceled) {
        if (this.prepareWindow(windowIndex, periodId)) {
            ((MediaSourceListener) this.listener).loadError(loadEvent, loadData, error, wasCanceled);
        }
    }

    /**
     * Error node mode: owner holds the localized message, listener the class name and
     * mediaSourceEventListener the parsed stack frames.
     */
    public MediaSourceEventRelay(Throwable cause, StackTraceParser stackTraceParser) {
        this.owner = cause.getLocalizedMessage();
        this.listener = cause.getClass().getName();
        this.mediaSourceEventListener = stackTraceParser.parse(cause.getStackTrace());
        Throwable throwable = cause.getCause();
        // Recursion follows getCause until it returns null, so an exception with one cause gives
        // two linked nodes and source is null on the last one.
        this.source = throwable != null ? new MediaSourceEventRelay(throwable, stackTraceParser) : null;
    }

    /**
     * Ad build mode: the four fields keep the builder holder, request, signals and template for
     * runWithSources.
     */
    public MediaSourceEventRelay(AdBuilderHolder builderHolder, AdRequestParams adRequest, SignalParams signals, AdTemplate adTemplate) {
        this.owner = builderHolder;
        this.listener = adRequest;
        this.mediaSourceEventListener = signals;
        this.source = adTemplate;
    }

    @Override
    public final Object runWithSources(Object res) throws SourceException, AdParseException {
        final AdBuilderHolder builderHolder = (AdBuilderHolder) this.owner;
        final AdRequestParams adRequest = (AdRequestParams) this.listener;
        final SignalParams signals = (SignalParams) this.mediaSourceEventListener;
        final AdTemplate adTemplate = (AdTemplate) this.source;
        // The input is cast to Void only for its type; the build relies on the captured fields
        // alone.
        final Void unused = (Void) res;
        return builderHolder.builder.build(adRequest, signals, adTemplate);
    }

    public final Object source;
    /**
     * Mutable because prepareWindow swaps in new dispatchers; in the other modes it holds data
     * that is set once.
     */
    public Object listener;
    public Object mediaSourceEventListener;
    public final Object owner;
}
