// Stand-in for ExoPlayer internals (not served): MediaLoadData.
package unnamed;

public class LoadData {
}
