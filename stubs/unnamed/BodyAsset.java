// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's body asset.
package unnamed;

public class BodyAsset {
}
