// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated session factory).
package unnamed;

public interface Be0 {
    Ce0 zza_4();
}
