// Stand-in for Google Mobile Ads SDK internals (not served): a viewability listener of an ad web view.
package unnamed;

public class ViewportListener {
    public ViewportListener(JsBridge webView) {
    }
}
