// Stand-in for Firestore internals (not served): a listener whose callback the adapter also is (no members called).
package unnamed;

public final class Listener {
    public interface Callback {
    }
}
