// Stand-in for Google Mobile Ads SDK internals (not served): a flag key with its default value.
package unnamed;

public final class ConfigKey {
    public final Object defaultValue;

    public ConfigKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
