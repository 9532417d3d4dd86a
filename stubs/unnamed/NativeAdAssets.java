// Stand-in for Google Mobile Ads SDK internals (not served): a native ad's assets, filled by the caller.
package unnamed;

public class NativeAdAssets {
    public MediaAsset mediaAsset;
    public IconAsset iconAsset;
    public HeadlineAsset headlineAsset;
    public BodyAsset bodyAsset;
    public ExtraAssets assets;
    public SignalParams signalParams;
    public SignalDetails adInfo;
}
