/*
 * Notifies the tracker of invalidation, then runs onRefreshCompleted, even if the notification
 * throws or is cancelled.
 */
package app.common

import kotlinx.coroutines.CoroutineScope

class RefreshInvalidationCoroutine(
    val tracker: TriggerInvalidationTracker,
    val onRefreshCompleted: DeferredTask,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            tracker.notifyInvalidation()
        } finally {
            onRefreshCompleted()
        }
    }
}
