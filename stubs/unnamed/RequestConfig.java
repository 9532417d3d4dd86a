// Stand-in for Google Mobile Ads SDK internals (not served): a request configuration held by AdRequestBundle.
package unnamed;

public class RequestConfig {
}
