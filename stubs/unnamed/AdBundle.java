// Stand-in for Google Mobile Ads SDK internals (not served): the ad state AdResultHandler and NativeAdLoadTask read, filled by the caller.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

public class AdBundle {
    public Object resultValue;
    public AdResource resource;
    public Object eventData;
    public Object trackingInfo;
    public Object renderInfo;
    public Object sizeInfo;
    public Object timingInfo;
    public ListenableFuture pendingFuture;
    public Executor executor;
}
