// Stand-in for Google Mobile Ads SDK internals (not served): the SDK settings.
package unnamed;

public class SdkSettings {
}
