package app.listener

import androidx.lifecycle.lifecycleScope
import app.compress.DoResultSuspend
import app.util.AnalyticsLogger
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import java.io.File
import kotlinx.coroutines.launch

/**
 * Button actions of the compress result dialog for the compressed file. Kind 1 (keep both) adds
 * the compressed file to the media store and then closes the compress screen; any other kind
 * deletes the compressed file and closes the screen.
 */
class CompressClickListener(
    private val kind: Int,
    private val activity: CompressSetActivity,
    private val file: File,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                activity.lifecycleScope.launch {
                    DoResultSuspend.FinishAfterInsertSuspend.run(activity, file)
                }
            }
            else -> activity.lifecycleScope.launch {
                DoResultSuspend.DeleteFileLauncherSuspend.run(file)
                activity.finish()
            }
        }
    }
}
