package app.confirm

import androidx.lifecycle.lifecycleScope
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import kotlinx.coroutines.launch

/**
 * The positive button of a confirm dialog; [kind] picks what it confirms. Kind 3: the playlist
 * delete asked by PlayListDetailActivity's menu (delete_confirm_message) - the playlist is deleted
 * and the page closes. Other kinds do nothing.
 */
class ConfirmCallback(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val activity = target as PlayListDetailActivity
                activity.lifecycleScope.launch { activity.deleteAndFinish(activity) }
            }
        }
    }
}
