// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoOptions (the SDK is not served),
// under the alias the decompiled code uses: a Builder with startMuted and a constructor from it.
// No native ad is ever filled (see NativeAdLoader), so nothing reads the option.
package unnamed;

public final class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean startMuted;
    }
}
