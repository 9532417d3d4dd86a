// Stand-in for Google Mobile Ads SDK internals (not served): the active-view tracker of a native ad.
package unnamed;

public class ActiveViewTracker {
    public JsBridge webView;
}
