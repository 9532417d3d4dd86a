// Stand-in for Google Mobile Ads SDK internals (not served): a loaded ad payload, handed in by the caller.
package unnamed;

public interface AdPayload {
    JsBridge getWebView();
}
