// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated class whose initialization is triggered).
package unnamed;

public class kM0 {
}
