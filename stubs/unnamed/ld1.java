// Stand-in for Google Mobile Ads SDK internals (not served) (Dagger InstanceFactory under its obfuscated name): provides one given instance.
package unnamed;

public final class ld1 implements kd1 {
    public final Object instance;

    private ld1(Object instance) {
        this.instance = instance;
    }

    public static kd1 b(Object instance) {
        return new ld1(instance);
    }

    @Override
    public Object a() {
        return instance;
    }
}
