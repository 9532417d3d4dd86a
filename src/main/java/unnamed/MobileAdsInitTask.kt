package unnamed

import com.dorvetor.smartlockscreen.passcode.gallery.MyApplication
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Runs on IO: starts the ads SDK, after which ads may be requested (MyApplication.canLoadAd). */
class MobileAdsInitTask(
    private val initializer: MobileAdsInitializer,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        initializer.initialize()
        MyApplication.canLoadAd = true
    }
}
