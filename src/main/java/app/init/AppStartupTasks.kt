package app.init

import android.app.Application
import android.os.Build
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import app.callbacks.CallbackAction
import app.common.DeferredTask
import app.discover.ProviderLambda
import app.discover.SecondaryProviderLambda
import app.factory.ComponentProvider
import app.fcm.StartupIdleHandler
import app.library.BillingCoordinator
import app.selection.ActionRouter
import app.util2.recordMethodTime
import com.dormerex.musicplayer.mp3.audio.player.MyApp

/**
 * The application's start work, run from MyApp.onCreate after SpUtils is ready. Constructing it
 * runs every step once, in order; each step is timed under its own tag. Steps that only the
 * main process needs (activity callbacks, ad lifecycle, the idle-time work) are skipped in the
 * app's secondary processes.
 */
class AppStartupTasks(val app: MyApp) {

    init {
        // Utils.init: the utilcode helpers (g_2.a() for the app, j_2 for the activity stack)
        // read the application from here.
        recordMethodTime("Utils") { ProviderLambda(app, 2).invoke() }
        // The key-value store (PrefStore and MMKV) the PreferenceStore reads and writes.
        recordMethodTime("PrefStore") { SecondaryProviderLambda(app, 1).invoke() }
        if (isMainProcess(app)) {
            // Event reporting (AppEvents) with its deferred start callback.
            recordMethodTime("AppEvents") { CallbackAction(app, 2).invoke() }
            // The open-ad manager watches activities and the process lifecycle.
            recordMethodTime("AppOpenManager") { ComponentProvider(app, 5).invoke() }
            // The foreground-ad lifecycle records when the app goes to the background.
            recordMethodTime("ForegroundAdLifecycle") { ActionRouter(1).invoke() }
            // Remote config, ad and user settings; its own failures are printed and swallowed.
            recordMethodTime("AppInitializer") { DeferredTask(app, 9).invoke() }
            // Connects the store's billing client; the purchase state comes back to BillingCoordinator.
            recordMethodTime("Billing") { BillingCoordinator.instance.reconnect() }
            // Keeps MyApp.isBackground in step with the whole process, not a single activity.
            ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundObserver)
            // Firebase config, the screen receiver and the rest run once the main thread is idle.
            Looper.myQueue().addIdleHandler(StartupIdleHandler(app))
        }
        app.processInitDone = true
    }

    /**
     * The process is in the background from onStop of its last visible activity until onStart
     * of the next one.
     */
    object ForegroundObserver : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
            MyApp.isBackground = false
        }

        override fun onStop(owner: LifecycleOwner) {
            MyApp.isBackground = true
        }
    }

    companion object {
        /**
         * True for the process named after the package. The name is read from Application on
         * API 28 and above; older versions are treated as the main process.
         */
        fun isMainProcess(app: Application): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val name = Application.getProcessName() ?: return true
                return name == app.packageName
            }
            return true
        }
    }
}
