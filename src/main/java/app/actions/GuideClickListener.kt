package app.actions

import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.viewbinding.ViewBinding
import app.util.AnalyticsLogger
import app.util.DialogUtils
import ui.binding.SwitchIconItemBinding
import ui.binding.SwitchIconRowBinding

/**
 * The switch of the full-screen notification guide bar. [kind] says who hosts the bar: 0 a
 * NewsWebActivity (GuardedActionDispatcher kind 0), 1 a ShortFragment (ClickListenerFactory's
 * default type, as app.home.ShortFragmentClick). A click leaves the switch off and asks for the
 * permission (DialogUtils.showFullScreenIntentDialog); on "allow" the guide state is posted -1,
 * the value that makes the host re-check its permissions, and the switch turns on.
 */
class GuideClickListener(
    val host: Any,
    val guideState: MutableLiveData<Int>?,
    val bar: ViewBinding,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity: FragmentActivity = when (kind) {
            0 -> host as FragmentActivity
            else -> (host as Fragment).requireActivity()
        }
        val switchView: SwitchCompat? = when (bar) {
            is SwitchIconItemBinding -> bar.switchView
            is SwitchIconRowBinding -> bar.switchView
            else -> null
        }
        switchView?.isChecked = false
        DialogUtils.showFullScreenIntentDialog(activity) { allowed ->
            if (allowed == true) {
                AnalyticsLogger.logEvent("fsi_detailguide_allow")
                guideState?.postValue(-1)
                switchView?.isChecked = true
            }
            Unit
        }
    }
}
