// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated service with one action), handed in by the caller.
package unnamed;

public interface NE0 {
    void s();
}
