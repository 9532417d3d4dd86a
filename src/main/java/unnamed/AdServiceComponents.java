/*
 * Builds the Dagger providers for one ad configuration. The context, the transport object and the
 * app id are wrapped as constant factories. Session, settings, web view and client providers are
 * layered on top of them, each wrapped by DoubleCheck so that its object is made once and then
 * reused. The order of steps matters because later factories take earlier providers as inputs, and
 * the client provider takes all of them.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AdServiceComponents {

  public final InstanceFactory adConfigProvider;
  public final InstanceFactory appIdProvider;

  public final Provider clientProvider;

  public final InstanceFactory contextProvider;


  public final Provider sessionProvider;
  public final Provider settingsProvider;

  public final Provider webViewProvider;

  /**
   * Every provider is created in this constructor, but a DoubleCheck-wrapped object is only built
   * on the first get() of its provider, not here.
   */
  public AdServiceComponents(
      AdComponent component, Context appContext, String appId, zzq adServiceTransport) {
    Factory contextProvider = InstanceFactory.create(appContext);

    // The Factory returned by InstanceFactory.create must be an InstanceFactory, or this cast throws ClassCastException.
    this.contextProvider = (InstanceFactory) contextProvider;

      Factory adConfigProvider = InstanceFactory.create(adServiceTransport);

      this.adConfigProvider = (InstanceFactory) adConfigProvider;

      Factory appIdProvider = InstanceFactory.create(appId);

      this.appIdProvider = (InstanceFactory) appIdProvider;

      Provider adConfigComponentSessionProvider = DoubleCheck.provider(
              new AdSessionFactory(
                      component.p,
                      9));
      this.sessionProvider = adConfigComponentSessionProvider;


      Provider adConfigComponentSettingsProvider = DoubleCheck.provider(
              new AdSettingsFactory(component.C0, 2));
      this.settingsProvider = adConfigComponentSettingsProvider;


      // sessionProvider and settingsProvider must already be assigned here, since AdWebViewFactory reads them
      // through this; built earlier, it would get null.
      Provider adConfigComponentWebViewProvider = DoubleCheck.provider(
              new AdWebViewFactory(
                      contextProvider,
                      component.q,
                      component.U,
                      this.sessionProvider,
                      this.settingsProvider,
                      SharedInput.value,
                      1));

                this.webViewProvider = adConfigComponentWebViewProvider;

      // Here the local context factory and the sessionProvider and settingsProvider fields are
      // passed. They are the same objects stored in the fields above, so the web view and the
      // client share one cached session and one cached settings instance.
      Provider adConfigComponentViewClientProvider = DoubleCheck.provider(
              new AdViewClientFactory(
                      contextProvider,
                      adConfigProvider,
                      appIdProvider,
                      adConfigComponentWebViewProvider,
                      sessionProvider,
                      settingsProvider,
                      component.j,
                      2));

      this.clientProvider = adConfigComponentViewClientProvider;
  }
}
