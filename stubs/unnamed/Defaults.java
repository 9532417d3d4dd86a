// Stand-in for Google Mobile Ads SDK internals (not served): a provider of the SDK defaults (itself).
package unnamed;

public final class Defaults implements CachedProvider {
    @Override
    public Object build() {
        return this;
    }
}
