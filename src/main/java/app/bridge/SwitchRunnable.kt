/*
 * Runs one deferred action chosen by kind, casting the untyped slots target, arg1 and arg2 to the
 * types that action needs. Kind 0 forwards a session error to the relay's event collector. Kinds 1
 * to 3 hand their arguments to SDK and emoji font loading code. Kinds 4 and 5 read finished
 * futures and pass the results on. Any other kind binds or clears a native ad in a list row. Each
 * kind must be paired with matching argument types, because a mismatch fails with
 * ClassCastException only when run() executes.
 */
package app.bridge

import app.controller.base.BaseMediaAdapter
import adevents.AdEventListener
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Pair
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.descendants
import sdkinternals.AppLovinAdServiceImpl
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdLoadListener
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.Native2StyleView
import concurrent.FutureResults
import concurrent.PendingResult
import concurrent.PlaybackListener
import app.recycler.base.BindingViewHolder
import folder.ListItem
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor
import androidx.media3.common.MediaItem
import ads.delegate.Native2StyleAdDelegate
import session.AdSettings
import session.LegacyConversions
import session.LegacySessionStub
import session.SessionResult
import androidx.media3.exoplayer.source.MediaSource
import util.Logger
import media.PlayerEventRelay

/**
 * The slot order is not always the call order: kind 2 passes arg2 before arg1.
 */
class SwitchRunnable(val target: Any?, val arg1: Any?, val arg2: Any?, val kind: Int) : Runnable {

    override fun run() {
        when(kind) {
            0 -> {
                val collector = (target as PlayerEventRelay.ForwardingListener).outer.eventCollector
                val pair = arg1 as Pair<*, *>
                // arg1 must be an android.util.Pair of an Int and a MediaPeriodId, either of which
                // may be null, and arg2 is the exception to report.
                collector.onSessionError(pair.first as Int?, pair.second as MediaSource.MediaPeriodId?, arg2 as Exception?)
            }
            1 -> { com.applovin.impl.a1_2.c(target as com.applovin.impl.a1_2, arg1 as com.applovin.impl.sdk.ad.b_2, arg2 as AdEventListener?) }
            2 -> { AppLovinAdServiceImpl.g(target as AppLovinAdServiceImpl, arg2 as AppLovinAd?, arg1 as AppLovinAdLoadListener?) }
            3 -> {
                (target as androidx.emoji2.text.b_2).apply {
                    val callback = arg1 as androidx.emoji2.text.c_2.h_2
                    val executor = arg2 as ThreadPoolExecutor
                    try {
                        // When no font request is available, the RuntimeException thrown here goes
                        // to the catch below like any other failure.
                        val requestObj = androidx.emoji2.text.a_2.a(a) ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                        (requestObj.a as androidx.emoji2.text.e_2.b_2).run { synchronized(d) { f = executor } }
                        requestObj.a.a(androidx.emoji2.text.d_2(callback, executor))
                    } catch (t: Throwable) { callback.a(t); executor.shutdown() }
                }
            }
            4 -> {
                val future = target as PendingResult
                // A cancelled or failed future is logged and becomes a null bitmap, so the item is
                // still converted and delivered without an image.
                val bitmap = try { FutureResults.getDone(future) as Bitmap? } catch (e: java.util.concurrent.CancellationException) {
                    Logger.warn("MLSLegacyStub", "failed to get bitmap", e); null
                } catch (e: ExecutionException) {
                    Logger.warn("MLSLegacyStub", "failed to get bitmap", e); null
                }
                // arg2 must be the MediaItem, and the converted item goes to the PlaybackListener
                // in arg1.
                LegacyConversions.toLegacyItem(arg2 as MediaItem, bitmap).let { old -> (arg1 as PlaybackListener).onResult(old) }
            }
            5 -> {
                val sessionStub = target as LegacySessionStub
                // When the result is null, handleResult is skipped and the listener in arg2 is
                // never called.
                val result = LegacySessionStub.getDoneOrNull(arg1 as PendingResult) as SessionResult?
                if (result != null) {
                    sessionStub.handleResult(arg2 as AdSettings.AdSettingsListener, result)
                }
            }
            else -> (target as BaseMediaAdapter).run {
                val holder = arg1 as BindingViewHolder<*>
                // The ad is only shown once the holder is attached and at least partly on screen.
                val listItem = if (holder.itemView.parent is RecyclerView) {
                    holder.bindingAdapterPosition
                    // getGlobalVisibleRect returns true only when some part of the item view is
                    // visible on screen.
                    holder.itemView.getGlobalVisibleRect(Rect())
                } else {
                    false
                }
                // canNotify is false while an ad is bound to a visible row, and it is set back to
                // true in the else branch for rows that are detached or off screen.
                if (listItem) { canNotify = false
                    // first throws NoSuchElementException when the row layout holds no
                    // Native2StyleView.
                    val nativeStyle2AdView = (holder.binding.root as android.view.ViewGroup).descendants.first { it is Native2StyleView } as Native2StyleView
                    val firstArg = (arg2 as ListItem).placementId
                    val secondArg = (arg2 as ListItem).styleIndex
                    val function = androidx.lifecycle.g1_2(7, arg2 as ListItem, holder)
                    val fragmentActivityRef = host
                    // The new delegate is not stored here. It receives the ad view, the host, the
                    // placement id, the style index and the g1_2 callback built above.
                    Native2StyleAdDelegate(
                        nativeStyle2AdView, fragmentActivityRef, firstArg, secondArg, function
                    )
                } else { canNotify = true
                    // Rows that are detached or off screen have their label reset to null.
                    holder.label = null
                }
            }
        }
    }


}
