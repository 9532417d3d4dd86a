// Stand-in for Google Mobile Ads SDK internals (not served): a request payload.
package unnamed;

import android.content.Context;

import com.google.android.gms.internal.ads.zzchb;

public class Payload {
    public final ClientSource client;
    public final Context context;
    public final zzchb ads;
    public final Settings2 settings;
    public final ClientConfig config;
    public final String name;
    public final NameSource nameSource;
    public final RequestInfo requestInfo;

    public Payload(ClientSource client, Context context, zzchb ads, Settings2 settings, ClientConfig config, String name, NameSource nameSource, RequestInfo requestInfo) {
        this.client = client;
        this.context = context;
        this.ads = ads;
        this.settings = settings;
        this.config = config;
        this.name = name;
        this.nameSource = nameSource;
        this.requestInfo = requestInfo;
    }
}
