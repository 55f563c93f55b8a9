package app.playback.control

import app.bridge.b1_2
import app.bridge.e0_2
import android.os.HandlerThread
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import t1.b_2
import w1.a_2

object PlayerFactory {

    /**
     * Started when the object is first accessed and never stopped here.
     */
    val playerThread = HandlerThread("PlayerThread").apply {
        start()
    }

    fun create(app: PlaybackService,useAudioOffload:Boolean): SimpleMusicPlayer {
        val p = ProgressTicker(app)
        val exoPlayerBuilder = e0_2(
            app, p
        )
        // each setting first checks that the builder has not been built yet
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.m = 1
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.n = true
        val audioAttributes = b_2(2, 0, 1, 1, 0)
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.k = audioAttributes
        exoPlayerBuilder.l = useAudioOffload
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.r = 10_000L
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.s = 10_000L
        // The player is bound to the service thread's looper, which exists only after that thread
        // has started.
        val looper = app.playerThread.looper
        a_2.e(!exoPlayerBuilder.y)
        exoPlayerBuilder.i = looper
        a_2.e(!exoPlayerBuilder.y)
        // Set last: once it is true, every check before a setting fails, so this builder cannot
        // make a second player.
        exoPlayerBuilder.y = true

        val player = SimpleMusicPlayer(
            b1_2(exoPlayerBuilder)
        )
        return player
    }
}
