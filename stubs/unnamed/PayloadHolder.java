// Stand-in for Google Mobile Ads SDK internals (not served): an ad payload with its kind.
package unnamed;

public class PayloadHolder {
    public final AdPayload payload;
    public final int kind;

    public PayloadHolder(AdPayload payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
