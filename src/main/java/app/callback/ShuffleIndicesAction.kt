package app.callback

import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ShuffleOrder
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService

/**
 * Runs on the player thread (kind 0): makes the given queue indices the player's shuffle order.
 * A list whose length differs from the queue is ignored, since the player would reject it.
 */
class ShuffleIndicesAction(private val indices: IntArray, private val kind: Int) : (PlaybackService) -> Unit {
    override fun invoke(service: PlaybackService) {
        if (kind != 0) return
        val exoPlayer = service.player.wrappedPlayer as? ExoPlayer ?: return
        if (indices.size != exoPlayer.mediaItemCount) return
        exoPlayer.setShuffleOrder(ShuffleOrder.DefaultShuffleOrder(indices, System.nanoTime()))
    }
}
