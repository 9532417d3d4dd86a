// Stand-in for Google Mobile Ads SDK internals (not served): the ad web view's JavaScript bridge, handed in by the caller.
package unnamed;

public interface JsBridge {
    void registerHandler(String name, Object handler);

    Object getJsContext();

    Object getAdView();
}
