// Stand-in for Google Mobile Ads SDK internals (not served) (a Dagger factory of AdServiceComponents under its obfuscated name); it holds its inputs and provides itself.
package unnamed;

public final class yy0 implements rd1 {
    public final Object source;
    public final int mode;

    public yy0(Object source, int mode) {
        this.source = source;
        this.mode = mode;
    }

    @Override
    public Object a() {
        return this;
    }
}
