package app.tasks

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

/**
 * The short-video row's handle on its ready YouTube player.
 */
class VideoPlayer(val player: YouTubePlayer) {

    fun pause() = player.pause()

    /** Loads the video and starts it at [startSeconds]. */
    fun playAt(videoId: String, startSeconds: Float) = player.loadVideo(videoId, startSeconds)
}
