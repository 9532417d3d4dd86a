// Stand-in for Google Mobile Ads SDK internals (not served): a provider of the SDK's version info (zzchb).
package unnamed;

import com.google.android.gms.internal.ads.zzchb;

public interface AdsSupplier extends CachedProvider {
    zzchb supply();
}
