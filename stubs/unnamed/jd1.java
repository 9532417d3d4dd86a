// Stand-in for Google Mobile Ads SDK internals (not served) (Dagger DoubleCheck under its obfuscated name): asks its provider once and keeps the value.
package unnamed;

public final class jd1 implements rd1 {
    private final rd1 provider;
    private boolean done;
    private Object value;

    private jd1(rd1 provider) {
        this.provider = provider;
    }

    public static rd1 c(rd1 provider) {
        return provider instanceof jd1 ? provider : new jd1(provider);
    }

    @Override
    public synchronized Object a() {
        if (!done) {
            value = provider.a();
            done = true;
        }
        return value;
    }
}
