// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated session).
package unnamed;

public interface Ce0 {
}
