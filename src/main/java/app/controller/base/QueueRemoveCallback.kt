/*
 * Removes the given tracks from a MediaController's queue, then finishes on the activity's
 * lifecycle scope. Each track is found by comparing the timeline items' mediaId with its
 * mediaStoreId as a string. When a removed item was the current one, PlaybackService's static
 * running flag and current item are refreshed from the player. removeQueueItems then runs in a
 * coroutine with onFinished.
 */
package app.controller.base

import androidx.lifecycle.lifecycleScope
import app.media3.TrackModel
import app.playlist4.PlayerUtils
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import kotlinx.coroutines.launch
import androidx.media3.session.MediaController

class QueueRemoveCallback(
    private val tracks: List<TrackModel>,
    private val activity: BaseControllerActivity<*, *>,
    private val onFinished: () -> Unit
) : (MediaController) -> Unit {
    override fun invoke(player: MediaController) {
        var flagIsChanged = false
        tracks.forEach { track ->
            val index = PlayerUtils.getTimelineItems(player).indexOfFirst {
                it?.mediaId == track.mediaStoreId.toString()
            }
            if (index != -1) {
                // The index is compared with the current index before removal. For example,
                // removing index 2 while item 2 plays marks the queue as changed.
                flagIsChanged = flagIsChanged || index == player.currentMediaItemIndex
                player.removeMediaItem(index)
            }
        }
        if (flagIsChanged) {
            PlaybackService.isServiceRunningFlag = PlayerUtils.isActuallyPlaying(player)
            PlaybackService.sCurrentSession = player.currentMediaItem
        }
        activity.lifecycleScope.launch {
            removeQueueItems(onFinished, activity)
        }
    }
}
