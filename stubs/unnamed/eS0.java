// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it provides itself (nothing reads its inputs).
package unnamed;

public final class eS0 implements rd1 {
    public eS0(kd1 context, Object first, Object second, rd1 session, rd1 settings, Object extra, int mode) {
    }

    @Override
    public Object a() {
        return this;
    }
}
