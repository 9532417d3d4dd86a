// Stand-in for Google Mobile Ads SDK internals (not served): the slots a native ad's rendered assets are put in.
package unnamed;

public class AdUnitBundle {
    public MediaAsset mediaAsset;
    public IconAsset iconAsset;
    public HeadlineAsset headlineAsset;
    public BodyAsset bodyAsset;
    public RenderExtraAssetWrapper extraAsset;
    public RenderFlags renderFlags;
}
