/*
 * Wraps an ExoPlayer so that transport and seek commands also start playback, and so that track
 * skips the helper functions refuse are counted and replayed after a short pause. Each next or
 * previous skip calls a PlayerUtils helper first. When that returns false, it bumps a pending
 * counter and restarts a 300 ms coroutine, which posts a SeekTrackAction with the net offset to
 * the player's application looper. play and pause also run processAction, which may broadcast a
 * resident-notification update and then clears the shared actionPending flag. moveToNextInShuffle
 * edits the shuffle order so a chosen item plays next.
 */
package app.playback.control

import androidx.media3.common.MediaItem
import android.content.Intent
import app.playlist4.notificationManager
import app.playlist4.LooperPoster.post2
import app.playlist4.PlayerUtils.getShuffleOrder
import app.playlist4.PlayerUtils.seekToNextOrFirst
import app.playlist4.PlayerUtils.seekToPreviousOrLast
import app.util.SongCache
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ShuffleOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SimpleMusicPlayer(
    val exoPlayer: ExoPlayer,
) : ForwardingPlayer(exoPlayer) {

    /**
     * Runs the delayed seek job off the player thread; its result reaches the player only through
     * post2 on the application looper.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private var seekJob: Job? = null
    /**
     * Skip counts gathered while seekWithDelay waits; the job uses only their difference, next
     * minus previous.
     */
    @JvmField
    var pendingNextSeeks = 0
    @JvmField
    var pendingPreviousSeeks = 0

    companion object {
        /**
         * Shared by all instances: when true, the next processAction skips the broadcast and then
         * clears the flag, so it suppresses one call only.
         */
        @JvmField
        var actionPending = false
        fun processAction() {
            if (!actionPending) {
                val app = MyApp.instance
                // broadcast only while no notification with id 10001 is active
                if (!app.notificationManager.activeNotifications.any {
                        it.id == 10001
                    }
                ) {
                    // The broadcast is launched on the app scope, so it is sent asynchronously
                    // after the notification check.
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
        // Sets playWhenReady instead of calling super.play(), and every seek override below goes
        // through here, so each of them also triggers processAction.
        playWhenReady = true
        processAction()
    }

    override fun getAvailableCommands(): Player.Commands {
        // the wrapped player's commands plus commands 6, 7, 9 and 8
        val builder = Player.Commands.Builder()
        builder.addAll(wrappedPlayer.availableCommands)
        builder.addAll(6, 7, 9, 8)
        return builder.build()
    }

    override fun seekBack() {
        // Every seek starts playback first, so seeking while paused resumes playback.
        play()
        super.seekBack()
    }

    override fun seekForward() {
        play()
        super.seekForward()
    }

    override fun seekToPreviousMediaItem() {
        play()
        // When the helper returns false, the skip is counted and a delayed seek is scheduled
        // instead.
        if (!seekToPreviousOrLast(this)) {
            pendingPreviousSeeks++
            seekWithDelay()
        }
    }

    override fun seekToPrevious() {
        play()
        // Past 5 s the track restarts instead: at 5200 ms seekTo(0), at 4800 ms the previous item.
        if (exoPlayer.currentPosition > 5000) {
            seekTo(0)
        } else {
            if (!seekToPreviousOrLast(this)) {
                pendingPreviousSeeks++
                seekWithDelay()
            }
        }
    }

    override fun seekToNextMediaItem() {
        play()
        if (!seekToNextOrFirst(this)) {
            pendingNextSeeks++
            seekWithDelay()
        }
    }

    /**
     * Same path as seekToNextMediaItem; unlike seekToPrevious there is no position check.
     */
    override fun seekToNext() {
        play()
        if (!seekToNextOrFirst(this)) {
            pendingNextSeeks++
            seekWithDelay()
        }
    }

    fun moveToNextInShuffle(index: Int) {
        val current = wrappedPlayer.currentMediaItemIndex
        // Only acts in shuffle mode and for an item other than the current one.
        if (index == current || !wrappedPlayer.shuffleModeEnabled) return
        val shuffleOrderList = getShuffleOrder(this).toMutableList()
        val indexOf = shuffleOrderList.indexOf(index)
        val indexInShuffle = shuffleOrderList.indexOf(current)
        // Both values must be in the shuffle order, since removeAt(-1) throws. Either branch puts
        // index directly after current: [3,1,4,0,2] with current 1 and index 0 becomes
        // [3,1,0,4,2].
        val value = shuffleOrderList.removeAt(indexOf)
        if (indexOf > indexInShuffle) shuffleOrderList.add(indexInShuffle + 1, value)
        else shuffleOrderList.add(indexInShuffle, value)
        // Installs the edited order with a fresh random seed on the underlying player.
        val shuffleOrder = ShuffleOrder.DefaultShuffleOrder(
            shuffleOrderList.toIntArray(), java.util.Random().nextLong()
        )
        exoPlayer.setShuffleOrder(shuffleOrder)
    }

    private fun seekWithDelay() {
        // Cancelling the previous job debounces taps: three taps 100 ms apart post one action, 300
        // ms after the last.
        seekJob?.cancel()
        seekJob = scope.launch {
            delay(300)
            // With 3 pending next and 1 pending previous, targetOffset is 2; equal counts post
            // nothing.
            val targetOffset = pendingNextSeeks - pendingPreviousSeeks
            if (targetOffset != 0) {
                post2(wrappedPlayer.applicationLooper, SeekTrackAction(this@SimpleMusicPlayer, targetOffset))
            }
        }
    }

    override fun seekTo(positionMs: Long) {
        play()
        super.seekTo(positionMs)
    }

    /** Plays the queue item at [index] from its start. */
    fun seekToItem(index: Int) {
        seekToDefaultPosition(index)
    }

    /** Inserts [item] into the queue at [index]. */
    fun addItem(index: Int, item: MediaItem) {
        addMediaItem(index, item)
    }
}
