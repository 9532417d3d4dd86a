// Stand-in for Google Mobile Ads SDK internals (not served): the app's identity ParamReporter reads.
package unnamed;

public class AppInfo {
    public static AppInfo instance = new AppInfo("");

    private final Object value;

    public AppInfo(Object value) {
        this.value = value;
    }

    public Object value() {
        return value;
    }
}
