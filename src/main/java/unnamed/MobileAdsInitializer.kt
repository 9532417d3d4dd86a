package unnamed

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication
import com.google.android.gms.ads.MobileAds

/** Starts the Mobile Ads SDK for the whole process. */
object MobileAdsInitializer {
    fun initialize() {
        MobileAds.initialize(MyApplication.instance)
    }
}
