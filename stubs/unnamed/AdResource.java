// Stand-in for Google Mobile Ads SDK internals (not served): the slots a native ad's assets are put in.
package unnamed;

public class AdResource {
    public MediaAsset mediaAsset;
    public IconAsset iconAsset;
    public HeadlineAsset headlineAsset;
    public BodyAsset bodyAsset;
    public ExtraAssetWrapper extraAsset;
}
