// Stand-in for Google Mobile Ads SDK internals (not served) (Dagger Factory under its obfuscated name).
package unnamed;

public interface kd1 extends rd1 {
}
