// Stand-in for Google Mobile Ads SDK internals (not served): the holder of a native ad's render slots, filled by the caller.
package unnamed;

public class TrackingHolder {
    public AdUnitBundle tracker;
}
