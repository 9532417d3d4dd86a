// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it holds its inputs and provides itself.
package unnamed;

public final class mL0 implements rd1 {
    public final kd1 context;
    public final kd1 adConfig;
    public final kd1 appId;
    public final rd1 webView;
    public final rd1 session;
    public final rd1 settings;
    public final Object extra;
    public final int mode;

    public mL0(kd1 context, kd1 adConfig, kd1 appId, rd1 webView, rd1 session, rd1 settings, Object extra, int mode) {
        this.context = context;
        this.adConfig = adConfig;
        this.appId = appId;
        this.webView = webView;
        this.session = session;
        this.settings = settings;
        this.extra = extra;
        this.mode = mode;
    }

    @Override
    public Object a() {
        return this;
    }
}
