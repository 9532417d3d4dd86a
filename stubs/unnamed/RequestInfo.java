// Stand-in for Google Mobile Ads SDK internals (not served): a request's info.
package unnamed;

public class RequestInfo {
}
