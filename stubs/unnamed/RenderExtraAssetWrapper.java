// Stand-in for Google Mobile Ads SDK internals (not served): a wrapper of a native ad's other assets.
package unnamed;

public class RenderExtraAssetWrapper {
    public RenderExtraAssetWrapper(ExtraAssets assets) {
    }
}
