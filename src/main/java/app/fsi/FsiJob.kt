package app.fsi

import app.factory.UpdateResidentNotifySuspend
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Follow-up jobs of the full-screen "today" page, in the launchable form (kind, no parent
 * continuation). Kind 2 runs after the page is closed: it refreshes the resident notification.
 */
class FsiJob(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 2) UpdateResidentNotifySuspend.run()
    }
}
