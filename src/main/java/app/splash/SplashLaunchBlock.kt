package app.splash

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The splash screen's coroutine bodies, in the launchable form its Java callbacks use (kind, no
 * parent continuation). Kind 2 runs once audio access is granted: audioPermsCoroutine scans the
 * device's music into the shared library, creating that library when none exists yet.
 */
class SplashLaunchBlock(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 2) return
        audioPermsCoroutine()
    }
}
