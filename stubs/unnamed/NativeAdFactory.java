// Stand-in for Google Mobile Ads SDK internals (not served): the native-ad factory, handed in by the caller.
package unnamed;

public interface NativeAdFactory {
    NativeAdResponse create(AdLoadRequest request, PayloadHolder payload, JsonHolder json);
}
