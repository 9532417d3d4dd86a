// Stand-in for Google Mobile Ads SDK internals (not served): its shared default providers.
package unnamed;

public final class Constants {
    public static final Defaults DEFAULTS = new Defaults();
}
