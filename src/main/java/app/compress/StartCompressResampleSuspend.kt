/*
 * Starts a resampling transcode of a track's file into outputPath at newBitrate, reporting through
 * a ResampleCallback bound to the activity, track and output path.
 */
package app.compress

import app.media3.TrackModel
import app.util.AudioCompressor
import com.dormerex.musicplayer.mp3.audio.player.function.space.CompressSetActivity

object StartCompressResampleSuspend {
    suspend fun run(file: TrackModel, outputPath: String, newBitrate: Int, context: CompressSetActivity) {
        var inputPath=file.path
        AudioCompressor.transcode(inputPath,outputPath,newBitrate, 44100, ResampleCallback(context,file,outputPath))
    }
}
