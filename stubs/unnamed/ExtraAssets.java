// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's other assets.
package unnamed;

public class ExtraAssets {
}
