/*
 * Applies playback changes to the now-playing screen, again chosen by kind. For kind 0, track text
 * is always refreshed, and cover art is reloaded only when it changed. Only a change of track id
 * resets the seek bar, duration label and shared position holder. That path also starts the
 * position ticker if none is running and may launch a comment-count query. Any other kind toggles
 * the favourite state of the current track.
 */
package app.song.tasks

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import kotlinx.coroutines.launch
import ui.binding.NowPlayingBinding
import app.song.tasks.TitlePatterns as Patterns
import library.PositionTicker
import app.media3.TrackModel
import app.util.TimeFormatUtils
import app.player.vm.PlaybackViewModel
import viewmodel.QueryCommentCount

class SongPlayerUpdateCallback(private val kind: Int, private val activity: SongPlayerActivity) :
    (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            0 -> {
                val trackModel = value as TrackModel?
                val noArt = activity.currentTrack?.coverArt == trackModel?.coverArt
                val noId = activity.currentTrack?.id == trackModel?.id
                activity.currentTrack = trackModel
                // A null track clears currentTrack without touching any views.
                if (trackModel == null) return Unit
                val binding = activity.getViewBinding() as NowPlayingBinding
                activity.lifecycleScope.launch {
                    SongPlayerActivity.applyTrackInfo(binding, trackModel, activity)
                }
                if (!noArt) {
                    activity.loadCoverImage(
                        trackModel.coverArt,
                        binding.loopIcon,
                        binding.rightIcon,
                        2131232059
                    )
                }
                // For the same id, only text and art are refreshed, and seek and position state
                // stay as they are.
                if (noId) return Unit
                val duration = trackModel.duration.toInt()
                binding.seekBar.min = 0
                binding.seekBar.max = duration
                // The seek bar and its inner progress bar share the same maximum; a duration of
                // 215000 gives max 215000 on both.
                binding.seekBar.mProgressBar.max = duration
                binding.seekBar.mProgressBar.progress = binding.seekBar.progress
                binding.albumText.text = TimeFormatUtils.formatDuration(trackModel.duration.toLong())
                val positionHolder = activity.positionHolder
                val holder = positionHolder.value
                // The position is zeroed and a reset signal emitted so listeners restart from the
                // beginning of the new track.
                holder.position.value = 0L
                holder.resetSignal.tryEmit(Unit)
                val ticker = positionHolder.value
                // The ticker is launched only when no job is stored, so later track changes reuse
                // the running ticker.
                if (ticker.job == null) {
                    ticker.job = ticker.scope.launch { PositionTicker(ticker).run() }
                }
                val id = try {
                    // A non-numeric attribute2 falls back to 0, which enables the comment-count
                    // query below.
                    trackModel.attribute2.toInt()
                } catch (_: Exception) {
                    0
                }
                if (id == 0) {
                    val vm = activity.getViewModel() as PlaybackViewModel
                    val mediaStoreId = trackModel.mediaStoreId
                    val title = trackModel.title
                    val attribute1 = trackModel.attribute1
                    if (!title.isNullOrBlank()) {
                        // Only trimmed titles of 2 to 80 characters that pass both patterns are queried
                        val trimmed = title.trim()
                        val length = trimmed.length
                        // For example, "  Hi " trims to "Hi", whose length of 2 is in range. The
                        // query itself receives the untrimmed title.
                        if (length in 2..80 &&
                            !Patterns.excludedPattern.containsMatchIn(trimmed) &&
                            Patterns.requiredPattern.containsMatchIn(trimmed)
                        ) {
                            vm.viewModelScope.launch {
                                QueryCommentCount(attribute1, title, mediaStoreId).run()
                            }
                        }
                    }
                }
                activity.lyricsDialog?.registerCallbacks()
                return Unit
            }

            else -> {
                // With no current track there is nothing to toggle.
                val trackModel = activity.currentTrack ?: return Unit
                activity.lifecycleScope.launch {
                    SongPlayerActivity.toggleFavorite(trackModel, activity)
                }
                return Unit
            }
        }
    }
}
