// Stand-in for Google Mobile Ads SDK internals (not served): the reporting flags ParamReporter reads (all off by default).
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey REPORTING_ENABLED = new ConfigKey(Boolean.FALSE);
    public static final ConfigKey REPORTING_LIMIT = new ConfigKey(Boolean.FALSE);
    public static final ConfigKey REPORTING_SECONDARY = new ConfigKey(Boolean.FALSE);
}
