// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's headline asset.
package unnamed;

public class HeadlineAsset {
}
