// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoOptions (the SDK is not served),
// under the alias the decompiled code uses: a Builder with startMuted and a constructor from it.
package unnamed;

public final class NativeAdOptions {
    public final boolean startMuted;

    public NativeAdOptions(Builder builder) {
        this.startMuted = builder.startMuted;
    }

    public static final class Builder {
        public boolean startMuted = true;
    }
}
