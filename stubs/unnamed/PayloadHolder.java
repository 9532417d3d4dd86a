// Stand-in for Google Mobile Ads SDK internals (not served): an ad payload with its kind.
package unnamed;

public class PayloadHolder {
    public PayloadHolder(AdPayload payload, int kind) {
    }
}
