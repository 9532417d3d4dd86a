// Stand-in for ExoPlayer internals (not served): HandlerWrapper.Message.
package unnamed;

public interface Poolable {
}
