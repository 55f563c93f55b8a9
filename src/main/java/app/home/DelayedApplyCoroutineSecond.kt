/*
 * Sleeps 300 ms, then shows the message only when the caller's BooleanRef is still true.
 */
package app.home

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun SettingFragment.delayedApplySecond(vH: Ref.BooleanRef) {
    delay(300)
    if (vH.element) {
        viewModel.showMessage(null, true)
    }
}
