package app.compress

import app.controller.base.BaseControllerActivity
import app.listener.CompressClickListener
import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity
import java.io.File

/**
 * Answer of the original track's removal started by "done, delete the original" on the compress
 * result dialog (kind 1). When the original was removed, the compressed [file] is added to the
 * media store and the compress screen closes, as "keep both" does; otherwise the compressed file
 * is kept where it is and nothing else happens.
 */
class CompressedFileCallback(
    private val activity: BaseControllerActivity<*, *>,
    private val track: TrackModel,
    private val file: File,
    private val kind: Int,
) : (Boolean) -> Unit {
    override fun invoke(removed: Boolean) {
        if (kind == 1 && removed && activity is CompressSetActivity) {
            CompressClickListener(1, activity, file).invoke()
        }
    }
}
