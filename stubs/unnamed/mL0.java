// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it provides itself (nothing reads its inputs).
package unnamed;

public final class mL0 implements rd1 {
    public mL0(kd1 context, kd1 adConfig, kd1 appId, rd1 webView, rd1 session, rd1 settings, Object extra, int mode) {
    }

    @Override
    public Object a() {
        return this;
    }
}
