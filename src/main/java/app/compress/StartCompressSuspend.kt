/*
 * Starts compressing a track's file into outputPath, reporting through a CompressCallback bound to
 * the activity, track and output path.
 */
package app.compress

import app.media3.TrackModel
import app.util.AudioCompressor
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity

object StartCompressSuspend {
    suspend fun run(file: TrackModel, outputPath: String, context: CompressSetActivity) {
        var inputPath= file.path
        AudioCompressor.compressAudio(inputPath,outputPath, CompressCallback(context,file,outputPath))
    }
}
