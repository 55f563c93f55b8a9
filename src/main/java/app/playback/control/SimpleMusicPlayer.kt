package app.playback.control

import app.bridge.b1_2
import android.content.Intent
import app.playlist4.getNotificationManager
import app.playlist4.getShuffleOrder
import app.playlist4.post2
import app.playlist4.seekToNextOrFirst
import app.playlist4.seekToPreviousOrLast
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import g2.f0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import t1.k_2
import t1.m_2
import t1.z_2

class SimpleMusicPlayer(
    private val exoPlayer: b1_2,
) : m_2(exoPlayer) {

    private val scope = CoroutineScope(Dispatchers.Default)
    private var seekJob: Job? = null
    private var pendingNextSeeks = 0
    private var pendingPreviousSeeks = 0

    companion object {
        /**
         * When true, the next processAction sends nothing; the flag is cleared on every call.
         */
        var actionPending = false
        fun processAction() {
            if (!actionPending) {
                val app = MyApp.getInstance()
                // broadcast only while no notification with id 10001 is active
                if (!getNotificationManager(app).activeNotifications.any {
                        it.id == 10001
                    }
                ) {
                    app.appScope.launch {
                         app.sendBroadcast(
                            Intent("action.update.resident.notification").setPackage("com.dormerex.musicplayer.mp3.audio.player").apply {
                                putExtra("firstLetter",  SongCache.getUserGender())
                            })
                    }
                }
            }
            actionPending = false
        }
    }

    override fun pause() {
        super.pause()
        processAction()
    }

    override fun play() {
        playWhenReady = true
        processAction()
    }

    override fun H(): z_2.a_2 {
        // the wrapped player's commands plus commands 6, 7, 9 and 8
        val builder = k_2.a_2()
        builder.b(a.H().a)
        builder.c(6, 7, 9, 8)
        return z_2.a_2(builder.d())
    }

    override fun a0() {
        play()
        super.a0()
    }

    override fun b0() {
        play()
        super.b0()
    }

    override fun d() {
        play()
        if (!seekToPreviousOrLast(this)) {
            // A failed seek is counted and applied later, after the pause in seekWithDelay.
            pendingPreviousSeeks++
            seekWithDelay()
        }
    }

    override fun o() {
        play()
        // More than 5000 ms into a track, "previous" restarts it instead of changing track.
        if (exoPlayer.currentPosition > 5000) {
            seekTo(0)
        } else {
            if (!seekToPreviousOrLast(this)) {
                pendingPreviousSeeks++
                seekWithDelay()
            }
        }
    }

    override fun C() {
        play()
        if (!seekToNextOrFirst(this)) {
            pendingNextSeeks++
            seekWithDelay()
        }
    }

    override fun q() {
        play()
        if (!seekToNextOrFirst(this)) {
            pendingNextSeeks++
            seekWithDelay()
        }
    }

    fun moveToNextInShuffle(index: Int) {
        val current = a.w()
        // Nothing changes when index is already current or shuffle is off.
        if (index == current || !a.shuffleModeEnabled) return
        val shuffleOrderList = getShuffleOrder(this).toMutableList()
        val indexOf = shuffleOrderList.indexOf(index)
        val indexInShuffle = shuffleOrderList.indexOf(current)
        // Both values must be in the shuffle order, since removeAt(-1) throws. Either branch puts
        // index directly before current: [3,1,4,0,2] with current 1 and index 0 becomes
        // [3,0,1,4,2].
        val value = shuffleOrderList.removeAt(indexOf)
        if (indexOf > indexInShuffle) shuffleOrderList.add(indexInShuffle, value)
        else shuffleOrderList.add(indexInShuffle - 1, value)
        val shuffleOrder = f0_2.a_2(
            shuffleOrderList.toIntArray()
        )
        exoPlayer.J0(shuffleOrder)
    }

    private fun seekWithDelay() {
        // Each press cancels the pending job, so presses within 300 ms collapse into one seek.
        seekJob?.cancel()
        seekJob = scope.launch {
            delay(300)
            // Net step count: three "next" presses and one "previous" give +2; equal counts give
            // no seek.
            val targetOffset = pendingNextSeeks - pendingPreviousSeeks
            if (targetOffset != 0) {
                post2(a.l0(), SeekTrackAction(this@SimpleMusicPlayer, targetOffset))
            }
        }
    }

    override fun seekTo(positionMs: Long) {
        // Seeking always resumes playback.
        play()
        super.seekTo(positionMs)
    }


}
