// Stand-in for Google Mobile Ads SDK internals (not served) (Dagger Provider under its obfuscated name).
package unnamed;

public interface rd1 {
    Object a();
}
