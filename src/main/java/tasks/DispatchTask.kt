/*
 * Picks one of several actions by the integer tag and runs it with two untyped arguments, which
 * each branch casts to the types it needs. Tags 0 to 11 have their own branches. Any other tag,
 * including the 12 set by the secondary constructor, runs the second argument as a Runnable.
 * Arguments of the wrong types fail with ClassCastException only when run is called, not when the
 * task is built. Tags 9 and 11 first check CrashReporter.disabledClasses and report Throwables to
 * CrashReporter.handleError rather than letting them escape.
 */
package tasks

import ads.AdsManager
import app.analytics.IndexingManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.util.Log
import attribution.AttributionTracker
import attribution.PingTracker
import app.util2.DeviceUtils
import com.applovin.impl.c3_2
import com.applovin.impl.l2_2
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.sdk.q_2
import com.applovin.sdk.AppLovinPostbackListener
import com.facebook.i_2
import com.facebook.m_2
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import vj.EmptyList
import crash.CrashReporter
import app.library.MediaLibraryHelper
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.Callable
import md.Callbacks
import md.Dispatcher
import app.media.EventDispatcher
import media.MediaTasks
import player.PlaybackListener
import sdk.AdSdkHost
import sdk.AdSettings
import state.ServiceHolder

/** Runs one of several tasks, chosen by [tag], on the given arguments. */
class DispatchTask(
    val tag: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                // Only Exception is caught, so an Error thrown by the callable leaves run without
                // reaching either setter.
                val task = first as Callable<*>
                val builder = second as CallableTask.Runner
                val outer = builder.outer
                try {
                    // Sets the call's result on the runner's outer object, or hands it the thrown
                    // exception.
                    outer.setValue(task.call())
                } catch (exc: Exception) {
                    outer.setException(exc)
                }
            }

            1 -> {
                val ad = first as EventDispatcher
                val request = ad.listener
                val result = second as MediaTasks.TaskResult
                // Hands the task result to the requests object of the dispatcher listener's outer
                // object.
                request.outer.requests.onResult(result)
            }

            2 -> {
                // Each run gets a fresh holder, so nothing is carried between runs.
                val holder = ServiceHolder()
                val service = first as PlaybackService
                val folder = service.mediaItemProvider()
                val callback = DeviceUtils(holder, second as PlaybackListener, service)
                try {
                    // When lastVolume is 3, the callback gets the current item at once; otherwise
                    // the chapter is loaded through a helper that wraps the same callback.
                    if (folder.lastVolume == 3) {
                        callback.invoke(folder.currentItem())
                    } else {
                        val chapter = folder.chapter
                        val action = MediaLibraryHelper(callback)
                        val task = { chapter.load(action) }
                        // Keep the work off the main thread.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            // This starts a new thread on every main-thread call. Exceptions
                            // thrown inside that thread are not caught by the surrounding try.
                            Thread { task() }.start()
                        } else {
                            task()
                        }
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }

            3 -> {
                // Tags 3 to 6 only forward both cast arguments to a static method.
                c3_2.b(first as c3_2, second as Context)
            }

            4 -> {
                l2_2.k(first as AppLovinPostbackListener, second as String)
            }

            5 -> {
                MaxFullscreenAdImpl.f(first as MaxFullscreenAdImpl, second as String)
            }

            6 -> {
                q_2.e(first as q_2, second as List<Nothing>)
            }

            7 -> {
                val event = first as AdsManager.AdsEvent
                (second as AdsManager).onAdShown(event.adUnitId, event.reason)
            }

            8 -> {
                val client = (second as m_2).n
                (first as i_2.b_2).b()
            }

            9 -> {
                val manager = first as IndexingManager
                val task: TimerTask = second as IndexingManager.IndexingTimerTask
                // When IndexingManager is disabled, the branch returns without touching the timer.
                if (CrashReporter.disabledClasses.contains(IndexingManager::class.java)) {
                    return
                }
                try {
                    try {
                        val oldTimer = manager.timer
                        // Cancels any earlier timer before replacing it, so only the newest timer
                        // keeps firing the task.
                        oldTimer?.cancel()
                        manager.indexingTask = null
                        val timer = Timer()
                        // A delay of 0 and a period of 1000 run the task at once, then at about
                        // 1000 ms, 2000 ms and so on. Passing the same TimerTask a second time
                        // makes Timer throw IllegalStateException, which the catch below logs.
                        timer.scheduleAtFixedRate(task, 0L, 1000L)
                        manager.timer = timer
                    } catch (exc: Exception) {
                        Log.e(IndexingManager.TAG, "Error scheduling indexing job", exc)
                    }
                } catch (th: Throwable) {
                    // Catches Throwables that the inner Exception handler lets through, such as
                    // Errors.
                    CrashReporter.handleError(IndexingManager::class.java, th)
                }
            }

            10 -> {
                val observer = second as Callbacks
                val dispatcher = first as Dispatcher
                dispatcher.register(observer)
            }

            11 -> {
                val context = first as Context
                val str = second as String
                if (CrashReporter.disabledClasses.contains(AttributionTracker::class.java)) {
                    return
                }
                try {
                    val sharedPreferences: SharedPreferences =
                        context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                    // Each str gets its own key, so the ping happens once per str.
                    val sharedPreferencesKey = str + "pingForOnDevice"
                    val keyExists =
                        sharedPreferences.getLong(sharedPreferencesKey, 0L) == 0L
                    if (keyExists) {
                        if (!CrashReporter.disabledClasses.contains(PingTracker::class.java)) {
                            try {
                                // A ping failure is reported here and does not stop the timestamp
                                // write below.
                                PingTracker.instance.track(1, str, EmptyList.INSTANCE)
                            } catch (th: Throwable) {
                                CrashReporter.handleError(PingTracker::class.java, th)
                            }
                        }
                        val edit: SharedPreferences.Editor = sharedPreferences.edit()
                        // Once a nonzero time is stored, later runs with the same str skip the
                        // ping. apply writes asynchronously.
                        edit.putLong(sharedPreferencesKey, System.currentTimeMillis())
                        edit.apply()
                    }
                } catch (th2: Throwable) {
                    CrashReporter.handleError(AttributionTracker::class.java, th2)
                }
            }

            else -> {
                // This cast only checks the first argument's type and throws if it is wrong. The
                // runnable then runs on the calling thread.
                first as AdSdkHost
                val runnable = second as Runnable
                runnable.run()
            }
        }
    }

    /**
     * Tag 12 has no branch of its own, so run reaches the else case with host first and runnable
     * second.
     */
    constructor(host: AdSdkHost, settingsListener: AdSettings.AdSettingsListener, runnable: Runnable) : this(12, host, runnable)
}
