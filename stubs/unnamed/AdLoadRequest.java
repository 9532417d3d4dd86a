// Stand-in for Google Mobile Ads SDK internals (not served): a native-ad load request.
package unnamed;

public class AdLoadRequest {
    public final AdRequestParams adRequest;
    public final SignalParams signals;
    public final Object extra;

    public AdLoadRequest(AdRequestParams adRequest, SignalParams signals, Object extra) {
        this.adRequest = adRequest;
        this.signals = signals;
        this.extra = extra;
    }
}
