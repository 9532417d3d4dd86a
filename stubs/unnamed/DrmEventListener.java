// Stand-in for ExoPlayer internals (not served): DrmSessionEventListener (all its methods are optional).
package unnamed;

public interface DrmEventListener {
}
