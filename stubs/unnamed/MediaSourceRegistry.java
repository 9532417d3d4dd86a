// Stand-in for ExoPlayer internals (not served): the media source list's shared event dispatchers, filled by the caller.
package unnamed;

public class MediaSourceRegistry {
    public MediaSourceListener listenerFactory;
    public EventListenerHolder drmFactory;

    public MediaSourceRegistry(MediaSourceListener listenerFactory, EventListenerHolder drmFactory) {
        this.listenerFactory = listenerFactory;
        this.drmFactory = drmFactory;
    }
}
