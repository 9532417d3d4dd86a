// Stand-in for Google Mobile Ads SDK internals (not served): a request payload.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchb;

public class Payload {
    public Payload(ClientSource client, Context context, zzchb ads, SdkSettings settings, ClientConfig config, String name, NameSource nameSource, RequestInfo requestInfo) {
    }
}
