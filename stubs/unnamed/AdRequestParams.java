// Stand-in for Google Mobile Ads SDK internals (not served): an ad request's parameters.
package unnamed;

public class AdRequestParams {
}
