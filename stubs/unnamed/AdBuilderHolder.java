// Stand-in for Google Mobile Ads SDK internals (not served): the holder of the native-ad builder, filled by the caller.
package unnamed;

public class AdBuilderHolder {
    public AdBuilder builder;
}
