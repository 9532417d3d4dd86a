// Stand-in for Google Mobile Ads' com.google.android.gms.ads.VideoOptions (the SDK is not served):
// a Builder with startMuted and a constructor from it, both reached directly by the app's code.
// No native ad is ever filled (see AdLoader), so nothing reads the option.
package com.google.android.gms.ads;

public final class VideoOptions {
    public VideoOptions(Builder builder) {
    }

    public static final class Builder {
        public boolean startMuted;
    }
}
