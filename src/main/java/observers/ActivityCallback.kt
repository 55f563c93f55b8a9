package observers

import com.dormerex.musicplayer.mp3.audio.player.function.setting.FeedbackActivity
import ui.binding.EditListBinding

/**
 * Observer bodies of the screens, chosen by kind; target must be the screen that kind expects.
 * Kind 3: the feedback screen's loading flag; the submit button is disabled while a submission
 * runs, so a second tap cannot send it twice.
 */
class ActivityCallback(private val target: Any, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                val activity = target as FeedbackActivity
                val loading = value as Boolean? ?: false
                (activity.viewBinding as EditListBinding).shapeTextView.isEnabled = !loading
            }
        }
    }
}
