package app.compress

import app.home.SettingFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** How long a cover job may run before the settings screen shows its loading state. */
const val APPLY_LOADING_DELAY_MS = 500L

/**
 * Started with the settings screen's "auto cover" switch turned on: when the cover job is still
 * [running] after a short wait, the fragment shows its loading state until the job ends.
 */
class DelayedApplyCoroutine(
    private val running: Ref.BooleanRef,
    private val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(APPLY_LOADING_DELAY_MS)
        if (running.element) fragment.getViewModel().showMessage(null, true)
    }
}

/** The same wait for the switch turned off (the job that clears automatic covers). */
class DelayedApplyCoroutineSecond(
    private val running: Ref.BooleanRef,
    private val fragment: SettingFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(APPLY_LOADING_DELAY_MS)
        if (running.element) fragment.getViewModel().showMessage(null, true)
    }
}
