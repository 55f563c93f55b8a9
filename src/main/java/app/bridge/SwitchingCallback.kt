/*
 * A single adapter implements many single-method callback interfaces, and each override casts the
 * stored target to the type it needs and forwards to it. Only apply and invoke branch on kind; the
 * other overrides ignore it. An instance therefore works only for the interfaces that match the
 * target it was built with, and calling any other override fails with ClassCastException. The
 * overrides cover player listener events, completion of a remote config fetch, a no-backup
 * database factory, pull to refresh, and SDK hooks.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bridge

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ads2.RemoteConfigInitializer
import bundle.BundleCallback
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import media.PlaybackController
import media.PlayerCore
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.dormerex.musicplayer.mp3.audio.player.BuildConfig
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import app.discover.NewsFragment as FeedScreen
import function.MapFunction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import pipeline.PipelineItem
import remoteconfig.RemoteConfigClient as RemoteConfig
import session.AdSettings
import session.ControllerBinder
import session.IncludedListBinding
import session.RemoteSession
import session.SessionPlayer
import prefs.PreferenceStore
import androidx.sqlite.db.SupportSQLiteOpenHelper as OpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper as FrameworkOpenHelper
import state.StateHolder
import taskcall.TaskSupplier
import transform.Transformer
import androidx.media3.common.util.ListenerSet

/**
 * kind matters only to apply (4) and invoke (0, 1, 11), and every other value falls through to the
 * else branches.
 */
class SwitchingCallback(val target: Any?, val kind: Int) : ListenerSet.Event<Any?>, BundleCallback,
    com.applovin.impl.p0_2.c_2, MapFunction, com.applovin.impl.sdk.c_2.b_2, Transformer,
    SwipeRefreshLayout.OnRefreshListener, com.google.android.gms
        .tasks.Continuation<Any?, Any?>, OnCompleteListener<Any?>,
    RemoteSession.ControllerCall, IncludedListBinding.OnReadyListener, OpenHelper.Factory {
    override fun a(p0: com.applovin.impl.p0_2.b_2) {
        return com.applovin.impl.p0_2.c(target as com.applovin.impl.p0_2, p0)
    }

    // The incoming task is not inspected, and the continuation returns whatever Task the
    // supplier's call produces.
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {
        return (target as TaskSupplier).call() as Task<*>?
    }

    override fun a(event: com.applovin.impl.sdk.c_2.a_2) {
        return com.applovin.impl.sdk.d_2.a(target as com.applovin.impl.sdk.d_2, event)
    }

    override fun apply(p0: Any?): Any? {
        when (kind) {
            4  -> return q2_2.t(target as q2_2, p0 as v4_2)
            else -> {
                // Any kind other than 4 returns the input as it is after a cast to PipelineItem,
                // so an input of any other type throws.
                return (p0 as PipelineItem?)
            }
        }
    }

    @Throws(android.os.RemoteException::class)
    override fun attachTo(binder: ControllerBinder, sizeType: Int) {
        // A RemoteException raised by sendResult propagates to the caller, as declared above.
        return binder.sendResult((target as RemoteSession).handle, sizeType)
    }

    override fun onReady(listener: AdSettings.AdSettingsListener) {
        // The listener argument is ignored, and readiness only prepares the player of the
        // binding's session.
        return (target as IncludedListBinding).sessionImpl.player.prepare()
    }

    override fun invoke(p: Any) {
        val listener = p as Player.Listener
        when (kind) {
            // Kind 0 replays the current playback state, 1 replays playWhenReady with its change
            // reason, 11 sends the parameters that are the target itself, and any other kind sends
            // the session player's metadata.
            0 -> listener.onPlaybackStateChanged((target as PlaybackController).playbackInfo.playbackState)
            1 -> listener.onPlayWhenReadyChanged((target as PlayerCore).playWhenReady, (target as PlayerCore).playWhenReadyChangeReason)
            11 -> listener.onPlaybackParametersChanged(target as PlaybackParameters)
            else -> listener.onMediaMetadataChanged((target as SessionPlayer).metadata)
        }
    }

    override fun saveState(p0: Bundle) {
        return (target as StateHolder).delegate.saveState(p0)
    }

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val cb: OpenHelper.Callback = configuration.callback
        val name: String? = configuration.name
        // A null or empty name is rejected because the helper below is asked to use the no-backup
        // directory, which needs a named file.
        if (name == null || name.isEmpty()) {
            throw IllegalArgumentException(
                "Must set a non-null database name to a configuration that uses the no backup " +
                        "directory."
            )
        } else {
            // target must be a Context. The two true flags turn on the no-backup directory and
            // allow data loss on recovery.
            return FrameworkOpenHelper(target as android.content.Context, name, cb, true, true)
        }
    }

    // The task's success is not checked, so whatever values the client holds are copied either
    // way.
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val finalTask = target as RemoteConfig
        val fetchStarted = RemoteConfigInitializer.fetchStarted
        try {
            // Copies every remote config value into the local preference store.
            for ((key, value) in finalTask.all) {
                try {
                    // Each value is stored in its own try block, so one failing key is printed and
                    // the loop moves on to the rest.
                    PreferenceStore.putString(key, value.asString())
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            // Only a debug log line runs in this coroutine, on the IO dispatcher.
            MyApp.instance.appScope.launch(Dispatchers.IO) {
                if (BuildConfig.DEBUG) {
                    println("=== RemoteConfig activate! === ")
                }
            }
        } finally {
            // The flag is cleared in finally, so it resets even if reading all values throws.
            fetchStarted.set(false)
        }
    }

    override fun onRefresh() {
        (target as FeedScreen).run {
            // Resetting the cursor and hasMore before loadMoreData makes the reload start from
            // fresh paging state. When viewModel4 is null, only hasMore is reset.
            viewModel4?.newsCursor = ""
            hasMore = true
            loadMoreData(false, true)
        }
    }
}
