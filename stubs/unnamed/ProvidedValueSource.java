// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated provider result that yields a y31).
package unnamed;

public interface Ft0 {
    y31 c();
}
