// Stand-in for the OnInitializationCompleteListener (Google Mobile Ads, not served here) that
// MyApplication.initAppServices passes: a singleton that ignores the completion.
package unnamed;

public final class SdkInitCallback {
    public static final SdkInitCallback INSTANCE = new SdkInitCallback();

    private SdkInitCallback() {
    }

    public final void onInitializationComplete() {
    }
}
