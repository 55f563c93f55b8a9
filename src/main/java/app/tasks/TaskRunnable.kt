/*
 * Runs one deferred action selected by type, with target and argument cast to the classes fixed
 * for that code. The larger cases cancel every unfinished WorkManager job and record when that
 * happened, and force a high-priority send while releasing a waiting thread through a
 * CountDownLatch. Others connect to or reuse a media3 MediaController for PlaybackService, and add
 * a provider to a set either lazily or at once. A target or argument of an unexpected class makes
 * run throw ClassCastException.
 */
package app.tasks

import app.bridge.d0_2
import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import androidx.fragment.app.o_2
import androidx.work.impl.WorkDatabase
import app.callback.WorkHelper
import app.player.ConnectCallback
import app.library.MediaControllerProvider as PlayerControllerManager
import app.threads.PlaybackThread
import app.tasks.d_2
import app.tasks.l_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.vungle.ads.internal.load.DefaultAdLoader
import com.vungle.ads.internal.load.`DefaultAdLoader$fetchAdMetadata$1`
import com.vungle.ads.internal.util.ImageLoader
import java.util.concurrent.CountDownLatch
import m9.t_2
import m9.u_2
import androidx.media3.session.SessionToken
import androidx.media3.session.MediaController
import com.google.common.util.concurrent.MoreExecutors
import s3.s4_2
import s3.t2_2
import s3.y2_2
import androidx.work.impl.WorkManagerImpl as g0_2

class TaskRunnable(
    val type: Int,
    val target: Any?,
    val argument: Any?,
) : Runnable {
    override fun run() {
        when (this.type) {
            0 -> {
                val bridge = target as l_2
                for (youTubePlayerListener in bridge.a.listeners) {
                    youTubePlayerListener.h(bridge.a.instance, argument as d_2)
                }
            }
            1 -> {
                val imageView = target as ImageView
                // The cast allows a null argument, which is passed straight to setImageURI.
                imageView.setImageURI(argument as Uri?)
            }
            2 -> `DefaultAdLoader$fetchAdMetadata$1`.a(target as DefaultAdLoader, argument as Throwable)
            3 -> ImageLoader.b(target as String, argument as Function2<*, *, *>)
            4 -> {
                val workDatabase = target as WorkDatabase
                val workManager = argument as g0_2
                val workSpecDao = workDatabase.workSpecDao()
                val list = workSpecDao.getAllUnfinishedWork()
                // Each unfinished id is cancelled together with the work that depends on it.
                for (id in list) {
                    WorkHelper.cancelWorkRecursively(workManager, id as String)
                }
                // The time is stored only after every cancellation returns, so a failure in
                // cancelWorkRecursively leaves last_cancel_all_time_ms unchanged.
                val currentTimeMillis = System.currentTimeMillis()
                val preference = androidx.work.impl.model.Preference("last_cancel_all_time_ms", currentTimeMillis)
                workDatabase.preferenceDao().insertPreference(preference)
            }
            5 -> {
                val reportQueue = target as mc.c_2
                try {
                    val transport = reportQueue.h
                    val priority = j9.e_2.HIGHEST
                    // Only a t_2 transport is sent to, at priority HIGHEST. Any other value is
                    // logged as a warning when WARN logging is enabled for the tag, and nothing is
                    // sent.
                    if (transport is t_2) {
                        val eventContext = transport.a.d(priority)
                        u_2.a().d.a(eventContext, 1)
                    } else {
                        val tag = q9.a_2.c("ForcedSender")
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport))
                        }
                    }
                } catch (e: Exception) {
                    // Sending is best effort; the latch is released either way.
                }
                (argument as CountDownLatch).countDown()
            }
            6 -> (target as y2_2).g.V0(argument as t2_2.e_2, Int.MIN_VALUE, 7, s4_2.X0(d0_2(16)))
            7 -> {
                val session = target as s4_2
                val binder = (argument as s3.k_2).asBinder()
                val controllers = session.w
                val controllerInfo = controllers.g(binder)
                // A binder with no registered entry is ignored.
                if (controllerInfo != null) {
                    controllers.m(controllerInfo)
                }
            }
            8 -> {
                val manager = target as PlayerControllerManager
                val onReady = argument as ConnectCallback
                // runCatching turns an unset controllerFuture, whose getter throws, into null, and
                // null leads straight to building a new controller.
                val listenableFuture = runCatching { manager.controllerFuture }.getOrNull()
                // Reuse the existing controller unless it is missing, failed or disconnected.
                if (listenableFuture != null && !listenableFuture.isCancelled) {
                    val listenableFuture2 = manager.controllerFuture
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property controllerFuture has not been initialized"
                        )
                    // A pending future is used as is. A finished one is reused only when
                    // awaitController gives a connected controller. Otherwise a new
                    // controller is built.
                    if (!listenableFuture2.isDone) {
                        manager.controller = manager.awaitController()
                        onReady.invoke()
                        return
                    }
                    val current = manager.awaitController()
                    if (current != null && current.isConnected) {
                        manager.controller = manager.awaitController()
                        onReady.invoke()
                        return
                    }
                }
                // Two threads that both saw no future both reach this lock. The first stores a new
                // future, and the second then finds a non-null value that differs from its null,
                // so it does not build again.
                synchronized(manager) {
                    // A caller that held the lock before this one has built it already: that controller is used.
                    if (runCatching { manager.controllerFuture }.getOrNull() !== listenableFuture) { onReady.invoke(); return }
                    val context = manager.context
                    val token = SessionToken(manager.context, ComponentName(manager.context, PlaybackService::class.java))
                    val bundle = Bundle.EMPTY
                    val listener = object : MediaController.Listener {}
                    // The media3 builder below checks its own arguments.
                    var looper = PlaybackThread.thread.looper
                    // This falls back to the main looper when the playback thread supplies none,
                    // so buildAsync gets a non-null looper.
                    if (looper == null) {
                        looper = Looper.getMainLooper()
                    }
                    val holder = MediaController.Builder(context, token).setConnectionHints(bundle).setListener(listener).setApplicationLooper(looper).buildAsync()
                    // A bitmap loader is attached only when token.a.f() is true.
                    // The builder attaches its default bitmap loader.
                    // buildAsync constructs the controller on the application looper.
                    // Construction is posted to the chosen looper's handler, so it does not run on
                    // the calling thread.
                    // (buildAsync posts the construction to that looper.)
                    // controllerFuture is replaced before the listener is added.
                    manager.controllerFuture = holder
                    // With directExecutor, the listener runs on the thread that completes the
                    // future, or at once if the future is already done. It stores the result of
                    // awaitController.
                    holder.addListener({ manager.controller = manager.awaitController() }, MoreExecutors.directExecutor())
                }
                // onReady is called without waiting for the new future, so manager.controller may
                // still be unset when it runs.
                onReady.invoke()
            }
            else -> {
                val lazySet = target as zb.n_2
                val provider = argument as zc.b_2
                synchronized(lazySet) {
                    // While b is null, the provider itself is queued in a. Otherwise get() is
                    // called at once, still under the lock, and its value is added to b.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider)
                    } else {
                        lazySet.b.add(provider.get())
                    }
                }
            }
        }
    }
}
