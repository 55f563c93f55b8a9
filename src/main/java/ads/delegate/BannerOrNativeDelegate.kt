/*
 * Loads an ad into a NativeOrBannerView for one ad-unit key and keeps it refreshed. bindHomeAd
 * waits until the owner lifecycle is resumed, then hands AdLoader2 the key's config,
 * executeErrorNext as the failure path and a PlayerHost for this delegate. On failure the
 * placeholder collapses and startDuration schedules the next bind. loadAd can be held back through
 * adPending, and runPendingAction replays it later.
 */
package ads.delegate

import androidx.lifecycle.coroutineScope
import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import app.ads2.AdConfigCache
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oe.NativeAdLoader as AdViewFactory
import app.model.AdLoader2
import ui.nativead.NativeAdIconLayoutFactory
import ui.callback.ActionCallbacks

class BannerOrNativeDelegate @JvmOverloads constructor(
    private val adView2: NativeOrBannerView,
    private val host: FragmentActivity,
    private val adUnitKey: String,
    private val gone: Boolean = true,
    private val home: Boolean = true,
    private val now: Boolean = false,
    private val other: Int = 2131100654,
    owner: androidx.lifecycle.Lifecycle = host.lifecycle,
    private val onVisibilityChanged: (Boolean) -> Unit = {}
) : BaseAdDelegate(owner, adView2) {

    // Can be null when no config exists for the key; startDuration then falls back to its default
    // interval.
    private val adLoader = AdConfigCache.findConfig(adUnitKey)
    // The placeholder is built on first use by either executeErrorNext or loadAd.
    private val likes = lazy { AdPlaceholder(adView2) }
    private val listener = AlbumByIdQuery(this)
    // Holds at most one deferred load, so a later deferred call replaces the earlier one and only
    // the latest forced flag survives.
    private var larger: LoadAdAction? = null
    /** Holds ad loads back while set; Java callers write it as adPending. */
    @JvmField var adPending = false
    var basic: Boolean
        get() = adPending
        set(value) { adPending = value }
    private val song: Int? = null

    init {
        Thread.currentThread().name
        bindHomeAd(true)
    }

    // Cancels scheduled jobs first so an old refresh timer cannot bind alongside this request;
    // forced is ignored and true is always passed.
    override fun requestAd(forced: Boolean) {
        cancelJobs()
        bindHomeAd(true)
    }

    fun runPendingAction() {
        // The flag is cleared before invoking, so the replayed loadAd is not deferred again.
        basic = false
        larger?.invoke()
        larger = null
    }

    fun bindHomeAd(y: Boolean) {
        owner.coroutineScope.launchWhenResumed {
            AdLoader2.load(
                adLoader,
                this@BannerOrNativeDelegate::executeErrorNext,
                PlayerHost(this@BannerOrNativeDelegate, y)
            )
        }
    }

    // Collapses the placeholder only when it is enabled; the view's onStart and the refresh timer
    // run either way.
    private fun executeErrorNext() {
        val value = likes.value
        if (value.enabled) {
            value.expanded = false
            val view = value.view
            val layoutParams = view.layoutParams
            layoutParams.height = 0
            view.layoutParams = layoutParams
        }
        adView2.onStart()
        startDuration()
    }

    suspend fun loadAd(forced: Boolean) {
        if (basic) {
            larger = LoadAdAction(this, forced)
            return
        }

        val lp = NativeAdIconLayoutFactory(host, other, song)
        val adView = AdViewFactory.load(host, adView2.adView, lp, adUnitKey, forced, listener)
        // A failed load keeps an ad that is already showing; the container's onStart runs only
        // when nothing is displayed.
        if (adView != null) {
            val value = likes.value
            if (value.enabled && !value.expanded) {
                value.expanded = true
                val view = value.view
                val layoutParams = view.layoutParams
                // 80dp converted to pixels
                layoutParams.height = (80.0f * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                view.layoutParams = layoutParams
            }
            adView2.onStop()
            // The old ad is destroyed only when it differs, so receiving the same ad again does
            // not destroy the one on screen.
            if (this.adView != adView) {
                this.adView?.destroy()
            }
            this.adView = adView
            adView2.binding.topDivider.visibility = if (home) View.VISIBLE else View.GONE
            adView2.binding.bottomDivider.visibility = if (now) View.VISIBLE else View.GONE
        } else if (this.adView == null) {
            (container as? ActionCallbacks)?.onStart()
        }
    }

    fun startDuration() {
        // Cancelling first keeps a single refresh timer alive. For example, refreshSeconds of 30
        // waits 30000 ms, then bindHomeAd(true) waits again for resume.
        cancelJobs()
        preloadJob = owner.coroutineScope.launch {
            // reload after the configured interval in seconds, 20 by default
            val d = adLoader?.refreshSetting()?.refreshSeconds() ?: 20
            delay((d * 1000).toLong())
            bindHomeAd(true)
        }
    }

}
