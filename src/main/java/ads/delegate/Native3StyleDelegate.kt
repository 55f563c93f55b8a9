/*
 * Drives the player screen's native ad slot. On construction and on each requestAd, showAd waits
 * until the activity is resumed. It then passes AdLoader2 the placement's config, a failure lambda
 * reporting onLoadResult(false), and a ShowAdTask carrying the forced flag. The timestamps and the
 * loading flag are shared with the loadAd and delay10Hide extensions.
 */
package ads.delegate

import androidx.lifecycle.lifecycleScope
import app.common.ActionDispatcher
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native3StyleView
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity
import app.ads2.AdConfigCache
import app.model.AdLoader2

class Native3StyleDelegate(
    @JvmField val adView3: Native3StyleView,
    val activity: SongPlayerActivity,
    @JvmField
    val onVisibilityChanged: ActionDispatcher
) : RetryingAdDelegate(activity.lifecycle, adView3) {
    val placement = "player_native"
    /**
     * Looked up once, at construction.
     */
    private val placementKey = AdConfigCache.findConfig(placement)
    var requestedAtMillis = 0L
    var shownAtMillis = 0L
    val showCallback = AdDisplayListener(this)
    /**
     * Starts true, so delay10Hide leaves the view visible until loading is cleared.
     */
    var loading = true

    init {
        showAd(true)
    }

    override fun requestAd(forced: Boolean) {
        // Cancels earlier jobs so their timers cannot act on the new request.
        cancelJobs()
        showAd(forced)
    }

    fun showAd(forced: Boolean) {
        activity.lifecycleScope.launchWhenResumed {
            AdLoader2.load(
                placementKey,
                { onLoadResult(false) },
                ShowAdTask(this@Native3StyleDelegate, forced)
            )
        }
    }
}
