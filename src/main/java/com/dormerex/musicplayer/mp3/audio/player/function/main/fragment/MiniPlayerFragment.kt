/*
 * Runs the mini player bar: it shows the current track's title and cover, draws a circular
 * progress ring from a position ticker, and decides whether the activity's miniPlayerContainer is
 * visible. Song, play-state and refresh updates from the view model, click callbacks, and most
 * local broadcasts all lead to setMiniPlayerState, which repaints the bar and then applies the
 * visibility rules. Local broadcasts switch the bar between a SoundCloud-restore layer
 * (controlsLayer) and the play toggle (repeatButton). The broadcast receiver is registered in
 * onCreate and unregistered in onDestroy. The ticker job is started in onResume and cancelled in
 * onPause.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.main.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.controller.base.BaseControllerFragment
import ui.binding.PlayerControlsBinding
import app.home.MiniPlayerViewModel
import app.library.PositionFlowHolder
import app.library.runTicks
import app.media3.TrackModel
import images.ImageLoader2
import app.playlist4.getHistoryDao
import app.playlist4.getSettingsDao
import app.playlist4.toTrack
import app.ui.ViewClicks
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.imageview.ShapeableImageView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.web.WebMiniActivity
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.dormerex.musicplayer.mp3.audio.player.views.progress.CircleProgressView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MiniPlayerFragment : BaseControllerFragment<MiniPlayerViewModel, PlayerControlsBinding>(false) {

    /**
     * Set only after a successful registration, so onDestroy never unregisters a receiver that was
     * never registered, and onCreate never registers it twice.
     */
    private var receiverRegistered = false
    /**
     * The track the bar shows; when it is null, setMiniPlayerState hides the whole container.
     */
    var currentSong: TrackModel? = null

    /**
     * Lazy, so the holder is first built when onResume or onPause reads it; its callback receives
     * each position and duration tick.
     */
    private val intervalTimer = lazy {
        PositionFlowHolder(this) { position, duration ->
            lifecycle.coroutineScope.launch {
                // The ratio is scaled to a 0–100 value and written to the ring on the lifecycle
                // scope.
                val progress = (position / duration * 100).toInt()
                binding.progress.setProgress(progress)
            }
        }
    }

    /**
     * Handles only the four actions registered in onCreate; any other action matches no branch and
     * is ignored.
     */
    private val playbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                "com.dormerex.musicplayer.mp3.audio.player.minimize.soundcloud" -> {
                    // SoundCloud minimized: show the tap-to-restore layer in place of the play
                    // toggle.
                    binding.controlsLayer.visibility = View.VISIBLE
                    binding.repeatButton.visibility = View.GONE
                }

                "com.dormerex.musicplayer.mp3.audio.player.back.soundcloud" -> {
                    // Back from SoundCloud: restore the play toggle, then repaint and re-decide
                    // visibility.
                    binding.controlsLayer.visibility = View.GONE
                    binding.repeatButton.visibility = View.VISIBLE
                    setMiniPlayerState()
                }

                "com.dormerex.musicplayer.mp3.audio.player.show.mini.player" -> {
                    val view = activity?.findViewById<View>(R.id.miniPlayerContainer)
                    // Re-evaluates only a hidden container; setMiniPlayerState may still keep it
                    // hidden under its own rules.
                    if (view?.visibility == View.GONE) {
                        setMiniPlayerState()
                    }
                }

                "com.dormerex.musicplayer.mp3.audio.player.hide.mini.player" -> {
                    val view = activity?.findViewById<View>(R.id.miniPlayerContainer)
                    if (view?.visibility == View.VISIBLE) {
                        // Hides the container directly without clearing currentSong, so a later
                        // show broadcast can bring it back.
                        view.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Counts history tracks off the main thread. If any exist and a playback session is live, it
     * seeds the view model's song from that session, whose observer then repaints. The state is
     * set after the host is ready, or at once when hostActivity() is null or runWhenReady yields
     * null.
     */
    override fun initData() {
        lifecycle.coroutineScope.launch {
            val songCount = withContext(Dispatchers.IO) {
                // With no activity the count falls back to 0, which takes the plain
                // setMiniPlayerState path.
                activity?.getHistoryDao()?.countTracks() ?: 0
            }
            if (songCount > 0) {
                PlaybackService.sCurrentSession?.let { session ->
                    viewModel.song.value = session.toTrack()
                    hostActivity()?.runWhenReady {
                        setMiniPlayerState()
                    } ?: setMiniPlayerState()
                } ?: setMiniPlayerState()
            } else {
                setMiniPlayerState()
            }
        }
    }

    override fun initView() {
        binding.apply {
            // Selection is what lets a marquee-ellipsized TextView scroll a long title.
            currentTime.isSelected = true

            ViewClicks.onClick(repeatButton) {
                viewModel.togglePlayback()
            }

            // Passes a 1000 ms throttle argument, as for previewCard below.
            ViewClicks.onThrottledClick(previousBar, 1000L) {
                viewModel.skipToNext()
            }

            ViewClicks.onThrottledClick(previewCard, 1000L) {
                viewModel.openPlayer()
            }

            // Fills the label from a format string, with "SoundCloud" as its argument.
            totalTime.text = getString(R.string.home_bottom_tab_soundcloud, "SoundCloud")

            // This layer is only visible in the SoundCloud-minimized mode set by the receiver or
            // by setMiniPlayerState.
            ViewClicks.onClick(controlsLayer) {
                viewModel.restoreSoundCloud()
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Stores the new song before repainting, because setMiniPlayerState reads currentSong and
        // not the LiveData.
        viewModel.song.observe(this) { song ->
            currentSong = song
            setMiniPlayerState()
        }

        viewModel.playState.observe(this) { isPlaying ->
            onPlayingChanged(isPlaying)
        }

        // Repaints and re-decides visibility without changing the song.
        viewModel.refreshEvent.observe(this) {
            setMiniPlayerState()
        }
    }

    override fun onSongClicked(track: TrackModel?) {
        // Returns early when the view is not ready or the binding is gone. The song is assigned
        // inside runWhenReady, so it stays unchanged until the host is ready.
        if (!isViewReady() || bindingOrNull == null) return
        hostActivity()?.runWhenReady {
            currentSong = track
            setMiniPlayerState()
        }
    }

    override fun onPlayingChanged(isPlaying: Boolean) {
        // Same guard as onSongClicked; here a play-state change only re-runs the visibility rules.
        if (!isViewReady() || bindingOrNull == null) return
        hostActivity()?.runWhenReady { setMiniPlayerState() }
    }

    /**
     * Runs on the lifecycle scope in three steps. It paints the title and cover, decides the
     * container's visibility, and forces WebMiniActivity mode when that activity is open.
     */
    private fun setMiniPlayerState() {
        lifecycle.coroutineScope.launch {
            val activity = activity ?: return@launch
            val card = activity.findViewById<View>(R.id.miniPlayerContainer)
            // The bar shows the current song: its title and its cover.
            bindingOrNull?.let { bar ->
                bar.currentTime.text = currentSong?.title
                // The cover falls back to R.drawable.ic_album.
                ImageLoader2.loadImage(bar.albumArt, currentSong?.coverArt, R.drawable.ic_album, 0)
            }

            if (card != null) {
                // Rules in order: no song means GONE; a running service means VISIBLE; otherwise
                // the latest settings record decides, and with no record the container is VISIBLE.
                if (currentSong == null) {
                    card.visibility = View.GONE
                } else {
                    if (PlaybackService.isServiceRunningFlag) {
                        card.visibility = View.VISIBLE
                    } else {
                        val update = withContext(Dispatchers.IO) {
                            activity.getSettingsDao().getLatest()
                        }
                        if (update != null) {
                            // Takes the larger of the two stored values as the last activity time.
                            // With the 1,800,000 ms timeout, a gap of 2,000,000 ms hides the
                            // container and a gap of 600,000 ms shows it.
                            val updatedAt = maxOf(update.updatedAtEpochMs, update.durationMs)
                            val timeDiff = System.currentTimeMillis() - updatedAt
                            // Hide the mini player when nothing was played in the last 30 minutes
                            val timeout = 30 * 60 * 1000L
                            if (timeDiff > timeout) {
                                card.visibility = View.GONE
                            } else {
                                card.visibility = View.VISIBLE
                            }
                        } else {
                            card.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Scans the open activities for WebMiniActivity. A match overrides the result above:
            // the container is shown and the bar enters SoundCloud mode. The loop stops at the
            // first match.
            val addActions = ActivityUtils.getActivityList()
            for (addAction in addActions) {
                if (addAction.javaClass == WebMiniActivity::class.java) {
                    val visibility = this@MiniPlayerFragment.activity?.findViewById<View>(R.id.miniPlayerContainer)
                    if (visibility?.visibility == View.GONE) {
                        visibility.visibility = View.VISIBLE
                    }
                    if (binding.controlsLayer.visibility == View.GONE) {
                        binding.controlsLayer.visibility = View.VISIBLE
                        binding.repeatButton.visibility = View.GONE
                    }
                    break
                }
            }
        }
    }

    /**
     * Inflates the layout itself with no parent and looks up each required child by ID. A missing
     * child throws NullPointerException naming the resource. The found views are passed to
     * PlayerControlsBinding in constructor order, so any layout change must keep that order.
     */
    override fun createViewBinding(inflater: LayoutInflater, parent: ViewGroup?): PlayerControlsBinding {
        val root = layoutInflater.inflate(R.layout.fragment_player_controls, null, false)

        val previewCard = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.previewCard)
        if (previewCard == null) {
            val name = root.resources.getResourceName(R.id.previewCard)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val musicArtImage = ViewBindings.findChildViewById<ShapeableImageView>(root, R.id.musicArtImage)
        if (musicArtImage == null) {
            val name = root.resources.getResourceName(R.id.musicArtImage)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val nextBar = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.nextBar)
        if (nextBar == null) {
            val name = root.resources.getResourceName(R.id.nextBar)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val playTogglePreview = ViewBindings.findChildViewById<ImageFilterView>(root, R.id.playTogglePreview)
        if (playTogglePreview == null) {
            val name = root.resources.getResourceName(R.id.playTogglePreview)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val previousBar = ViewBindings.findChildViewById<AppCompatImageView>(root, R.id.previousBar)
        if (previousBar == null) {
            val name = root.resources.getResourceName(R.id.previousBar)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val controlsLayer = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.controlsLayer)
        if (controlsLayer == null) {
            val name = root.resources.getResourceName(R.id.controlsLayer)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val repeatButton = ViewBindings.findChildViewById<LinearLayoutCompat>(root, R.id.repeatButton)
        if (repeatButton == null) {
            val name = root.resources.getResourceName(R.id.repeatButton)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val progress = ViewBindings.findChildViewById<CircleProgressView>(root, R.id.progress)
        if (progress == null) {
            val name = root.resources.getResourceName(R.id.progress)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val totalTime = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.totalTime)
        if (totalTime == null) {
            val name = root.resources.getResourceName(R.id.totalTime)
            throw NullPointerException("Missing required view with ID: " + name)
        }

        val currentTime = ViewBindings.findChildViewById<AppCompatTextView>(root, R.id.currentTime)
        // The last child is checked the other way round: the binding is returned only when it is
        // present, and the throw below covers the missing case.
        if (currentTime != null) {
            return PlayerControlsBinding(
                root as ConstraintLayout, previewCard, musicArtImage, nextBar,
                playTogglePreview, previousBar, controlsLayer, repeatButton,
                progress, totalTime, currentTime
            )
        }

        val name = root.resources.getResourceName(R.id.currentTime)
        throw NullPointerException("Missing required view with ID: " + name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration needs the activity. If it is null here, the receiver stays unregistered for
        // this instance and the flag stays false.
        if (!receiverRegistered) {
            val intentFilter = IntentFilter().apply {
                addAction("com.dormerex.musicplayer.mp3.audio.player.minimize.soundcloud")
                addAction("com.dormerex.musicplayer.mp3.audio.player.back.soundcloud")
                addAction("com.dormerex.musicplayer.mp3.audio.player.show.mini.player")
                addAction("com.dormerex.musicplayer.mp3.audio.player.hide.mini.player")
            }
            activity?.let {
                LocalBroadcastManager.getInstance(it).registerReceiver(playbackReceiver, intentFilter)
                receiverRegistered = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters only when registered and the activity is still reachable; the flag is then
        // reset.
        if (receiverRegistered) {
            activity?.let {
                LocalBroadcastManager.getInstance(it).unregisterReceiver(playbackReceiver)
                receiverRegistered = false
            }
        }
    }

    override fun onPause() {
        super.onPause()
        val timer = intervalTimer.value
        // Cancels the ticking job and clears it, so that onResume starts a fresh one.
        timer.job?.cancel(null)
        timer.job = null
    }

    override fun onResume() {
        super.onResume()
        val timer = intervalTimer.value
        // Launches only when no job exists, so repeated resumes never run two tickers at once.
        if (timer.job == null) {
            timer.job = timer.scope.launch { timer.runTicks() }
        }
    }
}
