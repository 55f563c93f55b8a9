/*
 * Sets up the process-wide application object. Its init block publishes the instance through the
 * companion, so INSTANCE, instance and application all return it from construction onward.
 * attachBaseContext installs MultiDex and gives each secondary process its own WebView data
 * directory. onCreate then initialises SpUtils and runs AppStartupTasks, timing each step. The
 * memory callbacks empty the Glide and Lottie caches, and the class offers a main-thread scope
 * plus a coroutine exception handler that reports to Crashlytics.
 */
package com.dormerex.musicplayer.mp3.audio.player

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import androidx.multidex.MultiDex
import app.init.AppStartupTasks
import app.util2.SpUtils
import app.util2.recordMethodTime
import com.airbnb.lottie.model.LottieCompositionCache
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import webview.WebViewDataDir

class MyApp : Application() {

    /**
     * INSTANCE is set at construction, before attachBaseContext and onCreate run. Reading the
     * lateinit before that throws UninitializedPropertyAccessException.
     */
    init {
        INSTANCE = this
    }

    /**
     * Thanks to SupervisorJob, a failing child coroutine cancels neither its siblings nor the
     * scope. Nothing here cancels the scope, so it lasts as long as the process.
     */
    val appScope: CoroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    // crash handler
    val exceptionHandler: CrashHandler = CrashHandler(CoroutineExceptionHandler.Key)

    var processInitDone = false

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The outer catch prints any Throwable from MultiDex or the WebView setup so that process
        // start carries on.
        try {
            MultiDex.install(this)

            // WebView allows only one data-directory suffix per process, and it must be set before
            // any WebView is created. The flag makes later passes skip the call.
            if (!WebViewDataDir.suffixApplied) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        val myPkg = packageName
                        // Application.getProcessName needs API 28, hence the SDK check. In the
                        // main process the name equals the package name, so no suffix is set,
                        // while a process named "pkg:remote" gets that whole name as its suffix.
                        val processName = Application.getProcessName()
                        // Secondary processes need their own WebView data directory
                        if (myPkg != processName) {
                            WebView.setDataDirectorySuffix(processName ?: "")
                        }
                    }
                    // The flag is also set below API 28 and in the main process, so the check runs
                    // only once.
                    WebViewDataDir.suffixApplied = true
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        } catch (ignored: Throwable) {
            ignored.printStackTrace()
        }
    }

    override fun onCreate() {
        super.onCreate()
        // SpUtils is initialised first, then AppStartupTasks is built with this application, and
        // each step is timed by recordMethodTime under its own label.
        recordMethodTime("SpUtils") { SpUtils.init(this) }
        recordMethodTime("App.onCreate") { AppStartupTasks(this) }
    }

    @SuppressLint("RestrictedApi")
    override fun onLowMemory() {
        super.onLowMemory()
        // Glide.get creates the Glide singleton if none exists yet. Cleared bitmaps and Lottie
        // compositions are loaded again when next used.
        val glide = Glide.get(this)
        glide.clearMemory()
        LottieCompositionCache.getInstance().clear()
    }

    @SuppressLint("RestrictedApi")
    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // Glide trims according to the level, but the Lottie cache is emptied whatever the level
        // is.
        Glide.get(this).trimMemory(level)
        LottieCompositionCache.getInstance().clear()
    }

    companion object {

        @JvmField
        var sFirstRun = true

        lateinit var INSTANCE: MyApp

        /** The same object as INSTANCE; Java reads it as MyApp.instance. */
        @JvmStatic
        val instance: MyApp
            get() = INSTANCE

        val application: MyApp
            get() = INSTANCE

        /** True while no activity of the process is started; kept by AppStartupTasks. */
        @JvmField
        var isBackground = true

    }

    /**
     * Because it is built with CoroutineExceptionHandler.Key, it fills the exception-handler slot
     * of any context it joins. It then receives the uncaught exceptions of root coroutines started
     * with it.
     */
    class CrashHandler(
        key: CoroutineContext.Key<*>
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.message
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
