// Stand-in for Google Mobile Ads SDK internals (not served): a Dagger provider, handed in by the caller.
package unnamed;

public interface CachedProvider {
    Object build();
}
