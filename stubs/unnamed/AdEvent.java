// Stand-in for Google Mobile Ads SDK internals (not served): an ad event holder.
package unnamed;

public class AdEvent {
    public AdEvent(Object data, Object extra) {
    }
}
