/*
 * Defers app startup work until the main thread's message queue is idle. On the first idle pass it
 * runs three timed initialization steps, each wrapped in GlobalKt.recordMethodTime under a label.
 * It then launches InjectOtherCoroutine in the app's scope. It returns false, so the queue drops
 * the handler after that single run.
 */
package app.fcm;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.os.MessageQueue;

import app.ads2.FirebaseConfigInit;
import app.callbacks.SecondaryAction;
import app.callbacks.SwitchAction;
import app.util2.GlobalKt;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.CoroutineContext;

public final class StartupIdleHandler implements MessageQueue.IdleHandler {
    public final MyApp app;

    public StartupIdleHandler(MyApp myApp) {
        this.app = myApp;
    }

    @Override
    public final boolean queueIdle() {
        boolean bool = MyApp.sFirstRun;
        // Each label passed to recordMethodTime names the step it wraps, and the steps run in the
        // order written here.
        GlobalKt.recordMethodTime("FirebaseConfig.inject", new FirebaseConfigInit(2));
        MyApp myApp = this.app;
        GlobalKt.recordMethodTime("AppScreenReceiver", new SwitchAction(myApp, 7));
        GlobalKt.recordMethodTime("holderInit", new SecondaryAction(myApp, 2));
        CoroutineScope appScope = myApp.getAppScope();
        CoroutineDispatcher defaultScheduler = Dispatchers.getDefault();
        CoroutineDispatcher backgroundScheduler = Dispatchers.getIO();
        // The IO dispatcher is combined with the app's exception handler, so a failure in the
        // coroutine reaches that handler instead of crashing the launch site.
        BuildersKt.launch(appScope, backgroundScheduler.plus(myApp.getExceptionHandler()), CoroutineStart.DEFAULT, new InjectOtherCoroutine(myApp, null));
        // Returning false unregisters the handler. Returning true would rerun all of this startup
        // work on every idle pass.
        return false;
    }
}
