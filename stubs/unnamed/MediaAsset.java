// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's media asset.
package unnamed;

public class MediaAsset {
}
