// Stand-in for Google Mobile Ads SDK internals (not served): a flag key with its default value.
package unnamed;

public final class ConfigKey {
    public final String name;
    public final Object defaultValue;

    public ConfigKey(String name, Object defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }
}
