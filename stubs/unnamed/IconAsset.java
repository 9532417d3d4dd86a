// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's icon asset.
package unnamed;

public class IconAsset {
}
