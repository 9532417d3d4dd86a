// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it holds its inputs and provides itself.
package unnamed;

public final class eS0 implements rd1 {
    public final kd1 context;
    public final Object first;
    public final Object second;
    public final rd1 session;
    public final rd1 settings;
    public final Object extra;
    public final int mode;

    public eS0(kd1 context, Object first, Object second, rd1 session, rd1 settings, Object extra, int mode) {
        this.context = context;
        this.first = first;
        this.second = second;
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
