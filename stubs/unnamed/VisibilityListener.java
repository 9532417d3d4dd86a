// Stand-in for Google Mobile Ads SDK internals (not served): a viewability listener of an ad web view.
package unnamed;

public class VisibilityListener {
    public final JsBridge webView;

    public VisibilityListener(JsBridge webView) {
        this.webView = webView;
    }
}
