package app.playback.control

import android.os.HandlerThread
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer

object PlayerFactory {

    /**
     * Started when the object is first accessed and never stopped here.
     */
    val playerThread = HandlerThread("PlayerThread").apply {
        start()
    }

    fun createPlayer(app: PlaybackService,useAudioOffload:Boolean): SimpleMusicPlayer {
        val p = ProgressTicker(app)
        val exoPlayerBuilder = ExoPlayer.Builder(
            app, p
        )
        // ExoPlayer.Builder checks that it has not been built yet before each setting
        exoPlayerBuilder.setWakeMode(C.WAKE_MODE_LOCAL)
        exoPlayerBuilder.setHandleAudioBecomingNoisy(true)
        val audioAttributes = AudioAttributes.Builder()
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .setUsage(C.USAGE_MEDIA)
            .build()
        exoPlayerBuilder.setAudioAttributes(audioAttributes, useAudioOffload)
        exoPlayerBuilder.setSeekBackIncrementMs(10_000L)
        exoPlayerBuilder.setSeekForwardIncrementMs(10_000L)
        // The player is bound to the service thread's looper, which exists only after that thread
        // has started.
        val looper = app.playerThread.looper
        exoPlayerBuilder.setLooper(looper)
        // Built last: once built, every further setting fails, so this builder cannot make a
        // second player.
        val player = SimpleMusicPlayer(
            exoPlayerBuilder.build()
        )
        return player
    }
}
