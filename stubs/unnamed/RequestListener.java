// Stand-in for Google Mobile Ads SDK internals (not served): the listener held by AdRequestBundle, filled by the caller.
package unnamed;

public interface RequestListener {
}
