/*
 * Callable that, once the ad payload future and the template future are both done, builds a native
 * ad through the loader's factory and then copies its parts into shared objects. Media, icon,
 * headline, body and extra assets go into the template's resource; signal details hook onto the
 * template's pending future; viewability tracking is wired to the payload's web view when there is
 * one; render assets go into the tracking holder's bundle. It returns the factory response's
 * result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class NativeAdLoadTask implements Callable {
    public final AdLoaderHolder loaderHolder;
    public final Future adFuture;
    public final Future templateFuture;
    public final AdRequestParams adRequest;
    public final SignalParams signals;
    public final JSONObject adJson;

    public NativeAdLoadTask(AdLoaderHolder loaderHolder, Future adFuture, Future templateFuture, AdRequestParams adRequest, SignalParams signals, JSONObject adJson) {
        this.loaderHolder = loaderHolder;
        this.adFuture = adFuture;
        this.templateFuture = templateFuture;
        this.adRequest = adRequest;
        this.signals = signals;
        this.adJson = adJson;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        AdLoaderHolder adLoaderHolder = this.loaderHolder;
        Future payloadFuture = this.adFuture;
        Future templateFuture2 = this.templateFuture;
        AdRequestParams adRequest2 = this.adRequest;
        SignalParams signalParams = this.signals;
        JSONObject adJson2 = this.adJson;
        Objects.requireNonNull(adLoaderHolder);
        // Both get() calls block the worker thread until each future completes and rethrow its
        // failure as ExecutionException, so none of the wiring below happens if either load fails.
        AdPayload adPayload = (AdPayload) payloadFuture.get();
        AdBundle template = (AdBundle) templateFuture2.get();
        NativeAdFactory nativeAdLoader = adLoaderHolder.adLoader;
        AdLoadRequest nativeAdLoadRequest = new AdLoadRequest(adRequest2, signalParams, null);
        // The numbers passed to the holders select their variant and are kept exactly as given.
        PayloadHolder payloadHolder = new PayloadHolder(adPayload, 9);
        JsonHolder jsonHolder = new JsonHolder(adJson2, template, 3);
        NativeAdResponse response = nativeAdLoader.create(nativeAdLoadRequest, payloadHolder, jsonHolder);
        NativeAdClick adClick = response.getClick();
        // The custom click handler is registered only when the click object has a target.
        if (adClick.target != null) {
            adClick.bridge.register("/nativeAdCustomClick", adClick);
        }

        NativeAdAssets assetBundle = response.getAssets();
        Objects.requireNonNull(assetBundle);
        AdResource nativeBox = template.resource;

        MediaAsset mediaAsset = assetBundle.mediaAsset;
        IconAsset iconAsset = assetBundle.iconAsset;
        HeadlineAsset headlineAsset = assetBundle.headlineAsset;
        BodyAsset bodyAsset = assetBundle.bodyAsset;
        ExtraAssets extraAssets = assetBundle.assets;
        Objects.requireNonNull(extraAssets);
        ExtraAssetWrapper extraAssetWrapper = new ExtraAssetWrapper(extraAssets);
        // The five asset fields are set under the resource's lock, so a reader that also locks it
        // never sees a half-updated set.
        synchronized (nativeBox) {
            nativeBox.mediaAsset = mediaAsset;
            nativeBox.iconAsset = iconAsset;
            nativeBox.headlineAsset = headlineAsset;
            nativeBox.bodyAsset = bodyAsset;
            nativeBox.extraAsset = extraAssetWrapper;
        }
        SignalParams signals2 = assetBundle.signalParams;
        SignalDetails signalDetails = assetBundle.adInfo;
        // The lock on the template covers the read of pendingFuture and the callback registration.
        // When there is no pending future, the signal details are not attached at all.
        synchronized (template) {
            ListenableFuture pendingFuture = template.pendingFuture;
            if (pendingFuture != null) {
                // The callback runs on the template's own executor, not on the thread that runs
                // this task.
                FutureUtils.addCallback(pendingFuture, new SignalCallback(signals2, signalDetails), template.executor);
            }
        }

        NativeAdTrackingSetup trackingSetup = response.getTracking();
        JsBridge webView = adPayload.getWebView();
        Objects.requireNonNull(trackingSetup);
        // Without a web view the tracking setup is left unwired; the rest of the method still
        // runs.
        if (webView != null) {
            // The tracker is attached to the ad view before listeners are added, and all listeners
            // are delivered on the setup's handler.
            trackingSetup.viewabilityTracker.attach(webView.getAdView());
            trackingSetup.viewabilityTracker.addListener(new ViewportListener(webView), trackingSetup.handler);
            trackingSetup.viewabilityTracker.addListener(new VisibilityListener(webView), trackingSetup.handler);
            ViewabilityTracker viewabilityTracker = trackingSetup.viewabilityTracker;
            ActiveViewTracker calculator = trackingSetup.activeViewTracker;
            viewabilityTracker.addListener(calculator, trackingSetup.handler);
            // The active view tracker gets the web view directly as well as being added as a
            // listener, so it can call back into the page.
            trackingSetup.activeViewTracker.webView = webView;
            // These two handlers let the page start and stop active view tracking of its own
            // accord.
            webView.registerHandler("/trackActiveViewUnit", new ActiveViewHandler(trackingSetup));
            webView.registerHandler("/untrackActiveViewUnit", new UntrackHandler(trackingSetup, 1));
        }

        NativeAdVisualSetup visualSetup = response.getRender();
        TrackingHolder trackingHolder = this.loaderHolder.trackingHolder;
        Objects.requireNonNull(visualSetup);
        AdUnitBundle visibilityContract = trackingHolder.tracker;

        MediaAsset mediaAsset2 = visualSetup.mediaAsset;
        IconAsset iconAsset2 = visualSetup.iconAsset;
        HeadlineAsset headlineAsset2 = visualSetup.headlineAsset;
        BodyAsset bodyAsset2 = visualSetup.bodyAsset;

        ExtraAssets extraAssets2 = visualSetup.assets;
        Objects.requireNonNull(extraAssets2);
        RenderExtraAssetWrapper extraAssetWrapper2 = new RenderExtraAssetWrapper(extraAssets2);
        RenderFlags renderFlags = visualSetup.renderFlags;
        // Render assets and flags are written under the bundle's lock for the same reason as the
        // resource update above.
        synchronized (visibilityContract) {
            visibilityContract.mediaAsset = mediaAsset2;
            visibilityContract.iconAsset = iconAsset2;
            visibilityContract.headlineAsset = headlineAsset2;
            visibilityContract.bodyAsset = bodyAsset2;
            visibilityContract.extraAsset = extraAssetWrapper2;
            visibilityContract.renderFlags = renderFlags;
        }
        // The response's result is returned only after every side effect above has been applied.
        return response.getResponse();
    }
}
