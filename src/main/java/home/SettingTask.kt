package home

import app.home.SettingFragment
import kotlin.jvm.internal.Ref

/**
 * Completion of the settings screen's cover jobs (SwitchCheckListener). Kind 0 ends the "auto
 * cover" run: it marks the job finished in [running] and hides the fragment's loading state.
 */
class SettingTask(
    private val kind: Int,
    private val running: Ref.BooleanRef,
    private val fragment: SettingFragment,
) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            running.element = false
            fragment.getViewModel().showMessage(null, false)
        }
    }
}
