// Stand-in for ExoPlayer internals (not served): the marker of SystemHandlerWrapper's pooled-message constructor.
package unnamed;

public class PoolMarker {
}
