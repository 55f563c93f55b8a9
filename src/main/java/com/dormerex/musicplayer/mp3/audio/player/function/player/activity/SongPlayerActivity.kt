/*
 * Drives the full-screen now-playing screen: it inflates and checks the player layout, wires each
 * control to a handler object, and keeps the track text, favorite heart, seek position and
 * equalizer label in step with playback. Updates arrive two ways: through the PlaybackViewModel
 * LiveData observed in observeUiState, and through the onTrackUpdated and onPlayingStateChanged
 * callbacks, which post work through runOnController only once a controller exists. The companion
 * functions hold the rendering steps for track text, the favorite heart and progress, and each
 * takes the activity it draws on. The ad delegates are created in initData, so they are null
 * before that. The seek bar counts whole seconds while positions elsewhere are milliseconds, so
 * updateProgress and onSeekEnd convert in opposite directions.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.player.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import app.actions.ActionDispatcher
import app.actions.GuardedActionDispatcher
import app.actions.UiActionHandler
import app.ads2.AdConfigCache
import ads.delegate.BannerOrNativeDelegate
import ads.delegate.Native3StyleDelegate
import ads.delegate.PageInterDelegate
import artist.ArtistActions
import app.base.ActionDispatcher as BaseActionDispatcher
import ui.binding.NowPlayingBinding
import app.callback.CallbackDispatcher
import app.callback.UiActionHandler as ClickCallback
import app.callback.PlaybackMode as RepeatMode
import app.callbacks.SwitchCheckListener
import app.common.ActionDispatcher as EdgePaddingCallback
import app.common.ThunkFunction0
import app.data.dao.AlbumsByArtistQuery
import app.discover.ClickHandler
import ui.binding.NowPlayingBinding as LayoutBinding
import androidx.viewbinding.ViewBindings
import app.library.PositionFlowHolder
import app.lyrics2.LyricsDialog
import app.main.MultiClickAction
import app.media3.TrackModel
import app.playlist4.isFavorite
import app.playlist4.togglePlaylist
import prefs.PreferenceStore
import app.song.tasks.SongPlayerCallback
import app.song.tasks.SongPlayerClickHandler
import app.song.tasks.SongPlayerCloseHandler
import app.song.tasks.SongPlayerEqualizerHandler
import app.song.tasks.SongPlayerProgressHandler
import app.song.tasks.SongPlayerToggleHandler
import app.song.tasks.SongPlayerUpdateCallback
import app.playback.TrackInfo
import app.player.vm.PlaybackViewModel
import app.ui.ViewClicks
import app.util.AnalyticsLogger
import app.util.SongCache
import com.blankj.utilcode.util.ToastUtils
import util.formatDuration

import com.airbnb.lottie.LottieAnimationView
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native3StyleView
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import com.dormerex.musicplayer.mp3.audio.player.views.checkbox.TriStateCheckBox
import com.dormerex.musicplayer.mp3.audio.player.views.seekbar.MySeekBar

import kotlin.math.roundToLong

/**
 * Hosts the player screen on top of ArtistActions; the lint suppression covers literal text such
 * as "OFF" set straight onto a TextView in onResume.
 */
@SuppressLint("SetTextI18n")
class SongPlayerActivity : ArtistActions() {
    @JvmField
    var lyricsDialog: LyricsDialog? = null
    var currentTrack: TrackModel? = null
    /**
     * Null until initData builds it, so any use before then needs a null check.
     */
    @JvmField
    var native3Delegate: Native3StyleDelegate? = null
    /**
     * Created in initData for the "player_banner" slot; toggleFavorite reaches it with ?. so a
     * toggle before initData skips the ad request.
     */
    @JvmField
    var bannerDelegate: BannerOrNativeDelegate? = null
    /**
     * Built on the first read of value; onDestroy reads it, so the holder is created at the latest
     * when the screen is destroyed, even if nothing used it earlier.
     */
    val holderLazy = lazy(ThunkFunction0(this, 10))

    companion object {
        const val companionCode = 0
        // Shows the favorite state on the heart animation; the flag also plays the animation or shows the removal toast.
        fun updatePlayIcon(
            activity: SongPlayerActivity, isFavorite: Boolean, showToast: Boolean
        ) {
            // The cast assumes getViewBinding returns the binding built by createViewBinding; any
            // other type throws ClassCastException.
            val binding = activity.getViewBinding() as NowPlayingBinding
            binding.also {
                it.lottieAnimation.let { lottie ->
                    if (isFavorite) {
                        // The animation is loaded again on every favorite render because the other
                        // branch swaps the view to a static image with setImageResource.
                        lottie.setAnimation(2131886096)
                        if (showToast) {
                            lottie.playAnimation()
                        } else {
                            // Without the flag the heart jumps straight to its last frame, so
                            // showing a track that is already a favorite does not replay the
                            // animation.
                            lottie.setProgress(1f)
                        }
                    } else {
                        // Rewinds to the first frame and stops any running animation before the
                        // static image is shown.
                        lottie.setProgress(0f)
                        lottie.cancelAnimation()
                        lottie.setImageResource(2131231460)
                        if (showToast) ToastUtils.showShort(activity.getString(
                                2131952370
                            ))
                    }
                }
            }

        }

        suspend fun applyTrackInfo(
            binding: NowPlayingBinding,
            track: TrackModel,
            activity: SongPlayerActivity
        ) {
            // 应用歌曲信息
            binding.apply {
                // The title is written into artistText and the artist into elapsedText.
                artistText.text = track.title
                elapsedText.text = track.artist
            }
            val isFav = track.isFavorite()
            // false shows the current favorite state at once, with no animation and no toast.
            updatePlayIcon(activity, isFav, false)
        }

        suspend fun toggleFavorite(
            track: TrackModel,
            activity: SongPlayerActivity
        ) {
            val isFavorite = !track.isFavorite() // 反转当前状态
            // The new state is stored first and the heart redrawn after, so the icon shows the
            // value just written.
            activity.togglePlaylist(track, isFavorite, 1L)
            // true plays the heart animation when adding and shows the removal toast when
            // removing.
            updatePlayIcon(activity, isFavorite, true)
            // bannerDelegate is null before initData, in which case no ad is requested.
            activity.bannerDelegate?.requestAd(true)
        }

        fun updateProgress(
            ms: Long,
            seekBar: MySeekBar,
            activity: SongPlayerActivity
        ) {
            // Milliseconds become whole seconds, rounded to nearest with exact halves going up:
            // 61,500 ms gives 62 and 61,499 ms gives 61.
            val sec = (ms.toDouble() / 1000).roundToLong()
            // The seek bar counts in seconds; onSeekEnd multiplies its progress by 1000 to get
            // milliseconds back, so a position survives the round trip only to the nearest second,
            // and durationText shows the same rounded value.
            seekBar.progress = sec.toInt()
            (activity.getViewBinding() as NowPlayingBinding).durationText.text = sec.formatDuration()
        }
    }

    override fun finish() {
        super.finish()
        // The exit transition is set right after super.finish so it replaces the default animation
        // for this close.
        overridePendingTransition(2130771989, 2130771988)
    }

    override fun onTrackUpdated(track: TrackModel) {
        // Track updates are dropped until a controller is connected; after that each one is posted
        // through runOnController inside MultiClickAction along with the track.
        if (controller == null) {
            return
        }
        runOnController(MultiClickAction(4, this, track))
    }

    override fun onPlayingStateChanged(playing: Boolean) {
        // super runs first, so the base class sees the state change even when no controller is
        // connected and the early return skips this screen's own update.
        super.onPlayingStateChanged(playing)
        if (controller == null) {
            return
        }
        // SongPlayerCallback is posted here with code 1; the same class with code 0 observes
        // currentSong in observeUiState.
        runOnController(SongPlayerCallback(1, this))
    }

    override fun observeUiState() {
        // Each observer is bound to this activity's lifecycle, so LiveData stops delivering once
        // it is destroyed; the casts assume viewModel is a PlaybackViewModel.
        super.observeUiState()
        (viewModel as PlaybackViewModel).currentSong.observe(this, Observer(SongPlayerCallback(0, this)))
        (viewModel as PlaybackViewModel).isFavorite.observe(this, Observer(SongPlayerToggleHandler(this, 0)))
        (viewModel as PlaybackViewModel).durationText.observe(this, Observer(SongPlayerUpdateCallback(0, this)))
    }

    override fun createViewBinding(): LayoutBinding {
        // Inflates with no parent and attachToRoot false, then looks up every required child by
        // id; the first missing id throws NullPointerException naming that resource.
        val view = layoutInflater.inflate(
            2131558448, null, false
        )
        // id is reassigned before each lookup so the exception message names the view whose lookup
        // failed.
        var id = 2131362452
        val checkBox =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatCheckBox?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        // This and the other lookups whose result is not kept only check that the view exists;
        // those views are not passed to the binding.
        id = 2131362468
        (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131362474
        (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131362482
        (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131362511
        val nativeAdView =
            (ViewBindings.findChildViewById<View>(view, id) as Native3StyleView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362637
        val contentFrame =
            (ViewBindings.findChildViewById<View>(view, id) as FrameLayout?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362638
        (ViewBindings.findChildViewById<View>(view, id) as RelativeLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131362914
        val leftIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362915
        val actionIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362922
        val coverImage =
            (ViewBindings.findChildViewById<View>(view, id) as ImageFilterView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362946
        val shuffleIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362949
        val lottieAnimation =
            (ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362950
        val previousIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362951
        val playIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362952
        val nextIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131362953
        val moreIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363870
        val closeIcon =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatImageView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363007
        val controlsRow =
            (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363013
        (ViewBindings.findChildViewById<View>(view, id) as LinearLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131363033
        (ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131363302
        val bannerView =
            (ViewBindings.findChildViewById<View>(view, id) as NativeOrBannerView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363448
        val seekBar =
            (ViewBindings.findChildViewById<View>(view, id) as MySeekBar?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363526
        val stateCheckBox =
            (ViewBindings.findChildViewById<View>(view, id) as TriStateCheckBox?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363685
        (ViewBindings.findChildViewById<View>(view, id) as ShapeTextView?) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131363696
        val titleText =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363714
        val badgeText =
            (ViewBindings.findChildViewById<View>(view, id) as ShapeTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363718
        val elapsedText =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363719
        val durationText =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363720
        val artistText =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363721
        val albumText =
            (ViewBindings.findChildViewById<View>(view, id) as AppCompatTextView?) ?: throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(id)}"
            )
        id = 2131363806
        // These three are looked up as plain View, so a view of any type with the id passes the
        // check.
        val divider3 = ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131363807
        val divider4 = ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        id = 2131363808
        val divider5 = ViewBindings.findChildViewById<View>(view, id) ?: throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(id)}"
        )
        // Arguments must follow the order of NowPlayingBinding's constructor; the root cast throws
        // ClassCastException if the inflated top view is not a ConstraintLayout.
        return NowPlayingBinding(
            view as ConstraintLayout,
            checkBox,
            nativeAdView,
            contentFrame,
            leftIcon,
            actionIcon,
            coverImage,
            shuffleIcon,
            lottieAnimation,
            previousIcon,
            playIcon,
            nextIcon,
            moreIcon,
            closeIcon,
            controlsRow,
            bannerView,
            seekBar,
            stateCheckBox,
            titleText,
            badgeText,
            elapsedText,
            durationText,
            artistText,
            albumText,
            divider3,
            divider4,
            divider5
        )
    }

    override fun onBackPressed() {
        // With no ad wrapper for "closeplayer_inter" the normal back behavior runs at once.
        val wrapper = AdConfigCache.findWrapper("closeplayer_inter") ?: return super.onBackPressed()
        // When a wrapper exists, super.onBackPressed is not called here; the screen is left to
        // this show call and the SongPlayerCloseHandler passed with it.
        PageInterDelegate.show(this, wrapper, SongPlayerCloseHandler(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The enter transition is registered before super.onCreate runs.
        overridePendingTransition(2130771987, 2130771989)
        super.onCreate(savedInstanceState)

    }

    override fun onDestroy() {
        super.onDestroy()
        (holderLazy.value as PositionFlowHolder).run {
            this.job?.cancel()
            this.job = null
        }
    }

    override fun onResume() {
        super.onResume()
        val binding = getViewBinding() as NowPlayingBinding

        // The current equalizer is read on every resume, so a change made on another screen shows
        // when the user comes back here.
        val activeProfile = SongCache.getCurrentEqualizer()
        val eqRow: View = binding.controlsRow
        val eqText: TextView = binding.titleText


        // A profile counts as active only when it exists and isSelect is true; a null profile and
        // an unselected one both show OFF with the second background.
        if (activeProfile != null && activeProfile.isSelect) {
            eqText.text = activeProfile.action
            eqRow.setBackgroundResource(2131231197)
        } else {
            eqText.text = "OFF"
            eqRow.setBackgroundResource(2131231203)
        }
    }

    override val isForegroundAdScreen: Boolean get() = true

    override fun initViews() {
        // Logs "player_show" on each initViews call, then posts ClickHandler through
        // runOnController.
        AnalyticsLogger.logRemoteEvent("player_show")
        this.runOnController(ClickHandler(this, 15))
    }

    override fun initData() {
        val bannerBinding = getViewBinding() as NowPlayingBinding
        // The banner delegate gets the banner view, the "player_banner" key, gone = true and a
        // SongPlayerToggleHandler for visibility changes; toggleFavorite later calls
        // requestAd(true) on this instance.
        bannerDelegate = BannerOrNativeDelegate(
            adView2 = bannerBinding.bannerView,
            host = this,
            adUnitKey = "player_banner",
            gone = true,
            onVisibilityChanged = SongPlayerToggleHandler(this, 1)
        )
        val nativeBinding = getViewBinding() as NowPlayingBinding
        native3Delegate = Native3StyleDelegate(
            adView3 = nativeBinding.nativeAdView,
            activity = this,
            onVisibilityChanged = EdgePaddingCallback(this, 15),
        )
        val binding = getViewBinding() as NowPlayingBinding
        // A TextView runs a marquee ellipsize only while selected, so this lets the long text in
        // artistText scroll if the layout asks for marquee.
        binding.artistText.isSelected = true
        // controlsRow is the same row that onResume colors by equalizer state.
        ViewClicks.onClick(binding.controlsRow, SongPlayerEqualizerHandler(this, 1))
        val viewClicks = binding.leftIcon
        val factory = BaseActionDispatcher(this, 22)
        ViewClicks.onClick(viewClicks, factory)
        val badgeText = binding.badgeText
        val onClickListener = SongPlayerClickHandler(this, 0)
        ViewClicks.onClick(badgeText, onClickListener)
        val checkBox = binding.checkBox
        val listener: CompoundButton.OnCheckedChangeListener = SwitchCheckListener(this, 1)
        checkBox.setOnCheckedChangeListener(listener)
        val closeIcon = binding.closeIcon
        val callback = ClickCallback(this, 22)
        ViewClicks.onClick(closeIcon, callback)
        val shuffleIcon = binding.shuffleIcon
        val callback2 = ActionDispatcher(this, 17)
        ViewClicks.onClick(shuffleIcon, callback2)
        val moreIcon = binding.moreIcon
        val callback3 = SongPlayerCloseHandler(this, 0)
        // moreIcon, playIcon and the heart go through onClickThrottled with a 1000 ms interval,
        // while the other controls use plain onClick.
        ViewClicks.onClickThrottled(moreIcon, 1000L, callback3)
        val playIcon = binding.playIcon
        val callback4 = SongPlayerProgressHandler(this, 0)
        ViewClicks.onClickThrottled(playIcon, 1000L, callback4)
        val lottieAnimation = binding.lottieAnimation
        val callback5 = SongPlayerUpdateCallback(1, this)
        ViewClicks.onClickThrottled(lottieAnimation, 1000L, callback5)
        val previousIcon = binding.previousIcon
        // This handler receives the binding as well as the activity, unlike the other click
        // handlers here.
        val factory2 = GuardedActionDispatcher(6, this, binding)
        ViewClicks.onClick(previousIcon, factory2)
        val shuffle =
            PreferenceStore.getBoolean("shuffle", false)
        // Shuffle takes priority over the stored playback setting: when "shuffle" is true the box
        // shows RANDOM, whatever "playback_setting" holds.
        val repeatMode = if (shuffle) {
            TrackInfo.RANDOM
        } else {
            // The stored value, default 1, is mapped through RepeatMode.byValue; REPEAT_OFF and
            // REPEAT_PLAYLIST both show CYCLE and any other result shows SINGLE, so shuffle false
            // with a value mapping to REPEAT_PLAYLIST gives CYCLE.
            val origin = RepeatMode.byValue[PreferenceStore.getInt("playback_setting", 1)]
            when (origin) {
                RepeatMode.REPEAT_OFF, RepeatMode.REPEAT_PLAYLIST -> TrackInfo.CYCLE
                else -> TrackInfo.SINGLE
            }
        }
        val stateCheckBox = binding.stateCheckBox
        // The state is set before the listener is attached, so restoring it here is not reported
        // through listener2.
        stateCheckBox.state = repeatMode
        val listener2 = UiActionHandler(this, 16)
        stateCheckBox.setOnStateChanged(listener2)
        val nextIcon = binding.nextIcon
        val callback6 = CallbackDispatcher(this, 22)
        ViewClicks.onClick(nextIcon, callback6)
        val seekBar = binding.seekBar
        seekBar.requestDisallowInterceptTouchEvent(true)
        val listener3 = object : MySeekBar.OnSeekEndListener {
            override fun onSeekEnd(seek: MySeekBar?) {
                // A null seek bar is ignored; otherwise progress in seconds is multiplied by 1000,
                // so progress 62 becomes 62,000 ms, and that position is posted through
                // runOnController inside AlbumsByArtistQuery.
                seek?.let { s ->
                    val position = s.progress.toLong() * 1000
                    this@SongPlayerActivity.runOnController(AlbumsByArtistQuery(position, 1))
                }
            }
        }
        seekBar.setOnSeekBarChangeListener(listener3)
    }


}
