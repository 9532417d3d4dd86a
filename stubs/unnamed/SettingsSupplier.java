// Stand-in for Google Mobile Ads SDK internals (not served): a provider of the SDK settings.
package unnamed;

public interface SettingsSupplier extends CachedProvider {
    SdkSettings supply();
}
