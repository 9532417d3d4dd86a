/*
 * Mapper whose behaviour is picked by the mode given at construction, with the source object cast
 * to a different type in each branch.
 */
package unnamed;

public final class AdResultHandler implements Mapper {
    @Override
    public final Object apply(Object obj) {
        // Mode 0 expects the source to be an AdBundle and the input to be a JsBridge; any other
        // mode expects a TokenSignalTask source and an Exception input.
        switch (this.mode) {
            case 0: {
                AdBundle adBundle = (AdBundle) this.source;
                JsBridge jsBridge = (JsBridge) obj;
                // The result handler is registered before loadAd runs, so it is already in place
                // when the loaded content reports back.
                jsBridge.registerHandler("/result", adBundle.resultValue);
                ((JsContext) jsBridge.getJsContext()).loadAd(null, adBundle.resource, adBundle.resource, adBundle.resource, adBundle.resource, false, null, new AdEvent(adBundle.eventData, null), null, null, adBundle.trackingInfo, adBundle.renderInfo, adBundle.sizeInfo, adBundle.timingInfo, null, null, null, null);
                return jsBridge;
            }
            default: {
                TokenSignalTask signalTask = (TokenSignalTask) this.source;
                Exception exception = (Exception) obj;
                // Returning null after reporting means the error branch yields no value to
                // whatever applies this mapper.
                signalTask.errorReporter.report(exception, "TrustlessTokenSignal");
                return null;
            }
        }
    }

    public AdResultHandler(Object obj, int i) {
        this.mode = i;
        this.source = obj;
    }

    public final int mode;
    public final Object source;
}
