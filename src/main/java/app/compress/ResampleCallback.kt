package app.compress

import app.media3.TrackModel
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity

/**
 * Progress callback for AudioCompressor.transcode (re-encoding at a chosen bit rate and 44.1 kHz):
 * (done, progress) goes to DoResultSuspend for this track and output path, on the main thread.
 */
class ResampleCallback(
    private val context: CompressSetActivity,
    private val file: TrackModel,
    private val outputPath: String
) : (Boolean, Int) -> Unit {
    override fun invoke(done: Boolean, progress: Int) {
        if (context.isFinishing || context.isDestroyed) return
        DoResultSuspend.run(done, outputPath, context, file, progress)
    }
}
