package app.compress

import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity

/**
 * Progress callback for AudioCompressor.compressAudio on the compress screen: (done, progress)
 * goes to DoResultSuspend for this track and output path. Calls arrive on the main thread.
 */
class CompressCallback(
    private val context: CompressSetActivity,
    private val file: TrackModel,
    private val outputPath: String
) : (Boolean, Int) -> Unit {
    override fun invoke(done: Boolean, progress: Int) {
        // A screen that is closing gets no more dialogs.
        if (context.isFinishing || context.isDestroyed) return
        DoResultSuspend.run(done, outputPath, context, file, progress)
    }
}
