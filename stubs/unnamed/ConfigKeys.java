// Stand-in for Google Mobile Ads SDK internals (not served): the reporting flags ParamReporter reads (all off by default).
package unnamed;

public final class ConfigKeys {
    public static final ConfigKey REPORTING_ENABLED = new ConfigKey("reporting_enabled", Boolean.FALSE);
    public static final ConfigKey REPORTING_LIMIT = new ConfigKey("reporting_limit", Boolean.FALSE);
    public static final ConfigKey REPORTING_SECONDARY = new ConfigKey("reporting_secondary", Boolean.FALSE);
}
