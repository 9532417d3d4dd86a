/*
 * Builds a Payload from injected providers plus a statically held client config, calling each
 * provider every time build runs. The constructor takes seven providers and sets the defaults
 * field from a constant.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchb;

public final class RequestBuilder implements DependencyFactory {
    public final CachedProvider clientProvider;
    public final CachedProvider contextProvider;
    public final CachedProvider adsProvider;
    public final CachedProvider settingsProvider;
    public final CachedProvider defaults;
    public final CachedProvider nameProvider;
    public final CachedProvider requestProvider;
    public final CachedProvider configProvider;

    @Override
    public final Payload build() {
        ClientSource client = (ClientSource) this.clientProvider.build();
        // The context, ads and settings providers are cast to ContextSupplier, AdsSupplier and
        // SettingsSupplier, so the objects passed in for them must implement those types or build
        // throws ClassCastException.
        Context context = ((ContextSupplier) this.contextProvider).supply();

        zzchb ads = ((AdsSupplier) this.adsProvider).supply();
        SdkSettings settings = ((SettingsSupplier) this.settingsProvider).supply();
        // The config comes from a static field, not from a provider, so every builder shares the
        // same value.
        ClientConfig config = ConfigHolder.config;
        AdUtils.checkNotNull(config);
        String name = (String) this.nameProvider.build();
        NameSource nameSource = (NameSource) this.requestProvider.build();
        RequestInfo requestInfo = (RequestInfo) this.configProvider.build();

        return new Payload(client, context, ads, settings, config, name, nameSource, requestInfo);
    }

    public RequestBuilder(CachedProvider clientProvider, CachedProvider contextProvider, CachedProvider adsProvider, CachedProvider settingsProvider, CachedProvider nameProvider, CachedProvider requestProvider, CachedProvider configProvider) {
        Defaults defaults = Constants.DEFAULTS;
        this.clientProvider = clientProvider;
        this.contextProvider = contextProvider;
        this.adsProvider = adsProvider;
        this.settingsProvider = settingsProvider;
        this.defaults = defaults;
        this.nameProvider = nameProvider;
        this.requestProvider = requestProvider;
        this.configProvider = configProvider;
    }
}
