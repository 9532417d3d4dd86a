// Stand-in for Google Mobile Ads SDK internals (not served) (the value InitTrigger holds).
package unnamed;

public class InitMarker {
}
