// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated provided value).
package unnamed;

public class y31 {
}
