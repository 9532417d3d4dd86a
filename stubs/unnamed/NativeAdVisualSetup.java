// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's rendered assets, filled by the caller.
package unnamed;

public class NativeAdVisualSetup {
    public MediaAsset mediaAsset;
    public IconAsset iconAsset;
    public HeadlineAsset headlineAsset;
    public BodyAsset bodyAsset;
    public ExtraAssets assets;
    public RenderFlags renderFlags;
}
