package unnamed

import com.dorvetor.smartlockscreen.passcode.activity.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/**
 * Waits up to [timeoutMillis] for the start-up requests queued by the splash (the wallpaper
 * config) to finish, then runs [onLoaded], or [onTimeout] when time ran out, on the main thread.
 */
class DelayedSplashTask(
    private val host: SplashActivity,
    private val timeoutMillis: Long,
    private val onLoaded: () -> Unit,
    private val onTimeout: () -> Unit,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val loaded = withTimeoutOrNull(timeoutMillis) {
            while (!ConfigManager.getInstance().isIdle) {
                delay(50)
            }
            true
        } ?: false
        withContext(Dispatchers.Main) {
            if (host.isFinishing) return@withContext
            if (loaded) onLoaded() else onTimeout()
        }
    }
}
