// Stand-in for Google Mobile Ads SDK internals (not served) (obfuscated supplier).
package unnamed;

public interface jL0 {
    Object zza_3();
}
