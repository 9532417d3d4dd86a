// Stand-in for ExoPlayer internals (not served): LoadEventInfo.
package unnamed;

public class LoadEvent {
}
