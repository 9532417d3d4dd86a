// Stand-in for Google Mobile Ads SDK internals (not served): an ad event holder.
package unnamed;

public class AdEvent {
    public final Object data;
    public final Object extra;

    public AdEvent(Object data, Object extra) {
        this.data = data;
        this.extra = extra;
    }
}
