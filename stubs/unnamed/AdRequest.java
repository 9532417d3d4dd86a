// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (the SDK is not served),
// under the name unnamed.AdRequest that the app's code uses. The real constructor is protected
// (Builder.build()); the app's code calls it directly, so it is public here.
package unnamed;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public Builder() {
        }
    }
}
