/*
 * Shows a blocking screen while the media library is scanned, then leaves once the result is
 * handed on. initData disables back navigation, registers the activity as a TracksCallback on the
 * shared MediaLibrary, and asks for audio permission. If permission is granted a scan coroutine
 * starts; if it is refused, completeScan runs at once. onTracksLoaded copies the tracks into the
 * view model and sets visible2, whose observer drives the rest of the screen. completeScan posts
 * the track list once, keyed on the view model's shuffleEnabled flag, then finishes.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.lifecycleScope
import app.controller.base.ViewBindingActivity
import org.greenrobot.eventbus.EventBus as EventHub
import com.frame.arch.view.shapeview.ShapeLinearLayout
import app.library.MediaLibrary
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import app.library.TracksCallback
import ui.binding.PlaylistDetailBinding
import app.event.ListenerRegistry
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.song.tasks.StartScanCoroutine
import app.media3.TrackModel
import app.util.DialogUtils as PermissionUtils
import app.ui.ViewClicks
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.player.vm.PlayerStateViewModel

class ScannerLoadingActivity : ViewBindingActivity<PlayerStateViewModel, ViewBinding>(), TracksCallback {

    /**
     * Cancelled in onDestroy so work held here does not continue after the screen is gone.
     */
    var loadJob: Job? = null

    override fun getTitleText(): String =
        getString(2131952412)

    /**
     * Set by completeScan just before finish(), and exposed through isCompressSetScreen.
     */
    private var finishRequested = false

    /**
     * Uses the process-wide MediaLibrary if it exists; otherwise creates one and publishes it as
     * the instance, so later lookups see the same listener list.
     */
    private val sharedState: Lazy<MediaLibrary> = lazy { MediaLibrary.instance ?: MediaLibrary(MyApp.instance).also { MediaLibrary.instance = it } }

    private val playerViewModel
        get() = viewModel as PlayerStateViewModel

    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558445, null, false)
        // Holds the id of the view currently being looked up, so the exception names the first one
        // missing.
        var missingId = 2131363675
        val contentPanel = ViewBindings.findChildViewById<View>(view, 2131363675) as ShapeLinearLayout?
        if (contentPanel != null) {
            missingId = 2131363769
            val primaryText = ViewBindings.findChildViewById<View>(view, 2131363769) as AppCompatTextView?
            if (primaryText != null) {
                missingId = 2131363774
                val subtext = ViewBindings.findChildViewById<View>(view, 2131363774) as AppCompatTextView?
                if (subtext != null) {
                    missingId = 2131363776
                    val progressText = ViewBindings.findChildViewById<View>(view, 2131363776) as AppCompatTextView?
                    if (progressText != null) {
                        missingId = 2131363777
                        // This view and the next two must exist but are not kept in the binding.
                        if ((ViewBindings.findChildViewById<View>(view, 2131363777) as AppCompatTextView?) != null) {
                            missingId = 2131363778
                            if ((ViewBindings.findChildViewById<View>(view, 2131363778) as AppCompatTextView?) != null) {
                                missingId = 2131363785
                                if ((ViewBindings.findChildViewById<View>(view, 2131363785) as AppCompatTextView?) != null) {
                                    missingId = 2131363807
                                    val divider = ViewBindings.findChildViewById<View>(view, 2131363807)
                                    if (divider != null) {
                                        return PlaylistDetailBinding(
                                            view as LinearLayoutCompat,
                                            contentPanel,
                                            primaryText,
                                            subtext,
                                            progressText,
                                            divider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override val isCompressSetScreen: Boolean get() = finishRequested

    override fun onDestroy() {
        super.onDestroy()
        try {
            loadJob?.cancel()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        // Swallow the system back button while scanning
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
            }
        })

        backButton?.visibility = View.GONE

        // Register as scan listener exactly once
        val callbacks = sharedState.value.listeners
        // Removing first keeps add() from registering this activity twice when initData runs
        // again.
        callbacks.remove(this)
        callbacks.add(this)

        (viewBinding as PlaylistDetailBinding).primaryText.visibility = View.GONE

        // A refusal ends the scan immediately through completeScan; a grant starts the scan
        // coroutine on this activity's lifecycle scope.
        PermissionUtils.requestPermissions(
            this,
            arrayOf("android.permission.READ_MEDIA_AUDIO"),
            null
        ) { granted ->
            if (!granted) completeScan() else lifecycleScope.launch { StartScanCoroutine().invokeSuspend() }
        }

        val visibilityData = playerViewModel.visible2
        // The text is shown once visible2 becomes true and is never hidden again by this observer.
        visibilityData.observe(this) { loaded ->
            if (loaded == true) {
                (viewBinding as PlaylistDetailBinding).primaryText.visibility = View.VISIBLE
            }
            app.actions.ActionDispatcher(this, 16).invoke(loaded)
        }
    }

    override fun initViews() {
        val view = viewBinding as PlaylistDetailBinding
        ViewClicks.setSafeClickListener(view.contentPanel) {
            finish()
        }
    }

    override fun onTracksLoaded(list: ArrayList<*>) {
        // Clean up listeners
        sharedState.value.listeners.remove(this)

        // Update progress and store results
        val tracks = playerViewModel.listeners
        tracks.clear()
        // Replaces the previous contents; entries that are not TrackModel are dropped.
        tracks.addAll(list.filterIsInstance<TrackModel>())
        // postValue hands the update to the main thread, so this callback can run on any thread.
        playerViewModel.visible2.postValue(true)
        playerViewModel.shortcutLoadSuccess = true

        // The destroyed check comes first, so a destroyed activity completes directly even when
        // the list is empty. An empty list on a live activity completes through the lifecycle
        // scope.
        when {
            // With tracks and a live activity, nothing finishes here: the visible2 observer's
            // count-up (LoopPrintMsgCoroutine) ends the scan after the last track.
            isActivityDestroyed -> completeScan()
            list.isEmpty() -> {
                lifecycleScope.launch {
                    completeScan()
                }
            }
        }
    }

    fun completeScan() {
        sharedState.value.listeners.remove(this)
        // shuffleEnabled guards the event: the first call posts the track list and sets the flag,
        // and later calls while it stays true skip the post but still finish.
        if (playerViewModel.shuffleEnabled.not()) {
            EventHub.getDefault().post(ListenerRegistry(playerViewModel.listeners))
            playerViewModel.shuffleEnabled = true
        }

        // Signal completion and exit
        finishRequested = true
        finish()
    }
}
