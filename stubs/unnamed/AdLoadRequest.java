// Stand-in for Google Mobile Ads SDK internals (not served): a native-ad load request.
package unnamed;

public class AdLoadRequest {
    public AdLoadRequest(AdRequestParams adRequest, SignalParams signals, Object extra) {
    }
}
