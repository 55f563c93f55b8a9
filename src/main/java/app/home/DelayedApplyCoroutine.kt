/*
 * Waits 300 ms, then calls showMessage(null, true) only if the shared flag is still true when the
 * wait ends.
 */
package app.home

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.delay

suspend fun SettingFragment.delayedApply(vH: Ref.BooleanRef) {
    delay(300)
    if (vH.element) {
        viewModel.showMessage(null, true)
    }
}
