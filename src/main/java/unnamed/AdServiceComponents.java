package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

public final class AdServiceComponents {

  public final ld1 adConfigProvider;
  public final ld1 appIdProvider;

  public final rd1 clientProvider;

  public final ld1 contextProvider;


  public final rd1 sessionProvider;
  public final rd1 settingsProvider;

  public final rd1 webViewProvider;

  public AdServiceComponents(
      Jx0 component, Context appContext, String appId, zzq adServiceTransport) {
    kd1 contextProvider = ld1.b(appContext);

    // The kd1 returned by ld1.b must be an ld1, or this cast throws ClassCastException.
    this.contextProvider = (ld1) contextProvider;

      kd1 adConfigProvider = ld1.b(adServiceTransport);

      this.adConfigProvider = (ld1) adConfigProvider;

      kd1 appIdProvider = ld1.b(appId);

      this.appIdProvider = (ld1) appIdProvider;

      rd1 adConfigComponentSessionProvider = jd1.c(
              new yy0(
                      component.p,
                      9));
      this.sessionProvider = adConfigComponentSessionProvider;


      rd1 adConfigComponentSettingsProvider = jd1.c(
              new Ty0(component.C0, 2));
      this.settingsProvider = adConfigComponentSettingsProvider;


      // sessionProvider and settingsProvider must already be assigned here, since eS0 reads them
      // through this; built earlier, it would get null.
      rd1 adConfigComponentWebViewProvider = jd1.c(
              new eS0(
                      contextProvider,
                      component.q,
                      component.U,
                      this.sessionProvider,
                      this.settingsProvider,
                      Xb.H,
                      1));

                this.webViewProvider = adConfigComponentWebViewProvider;

      // The client provider takes the web view provider as input, so it is created last.
      rd1 adConfigComponentViewClientProvider = jd1.c(
              new mL0(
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
