// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated consumer).
package unnamed;

public interface bE0 {
    void d(Object service);
}
