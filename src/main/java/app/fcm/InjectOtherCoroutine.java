/*
 * Finishes initializing the Facebook SDK inside a coroutine, which StartupIdleHandler launches on
 * the IO dispatcher. The object holds the app instance. create builds a fresh copy bound to a new
 * continuation, invoke creates that copy and runs it straight away, and invokeSuspend does the
 * work in one pass with no suspension point. Any Throwable from the SDK calls is printed and
 * swallowed, so the coroutine completes with Unit and the scope's exception handler never sees the
 * error.
 */
package app.fcm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import app.bridge.MultiCallback;
import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;



import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.MyApp$injectOther$1", f = "MyApp.kt", l = {}, m = "invokeSuspend")
public final class InjectOtherCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyApp app;

    // The arity of 2 passed to SuspendLambda matches Function2: the scope argument and the
    // continuation.
    public InjectOtherCoroutine(MyApp myApp, Continuation<? super InjectOtherCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.app = myApp;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InjectOtherCoroutine(this.app, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so invoke expects the scope the coroutine
        // was launched in.
        return ((InjectOtherCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the value resumed into this step carries a failure, it is rethrown here before any
        // SDK work starts.
        ResultKt.throwOnFailure(obj);
        // The app is itself a Context, and its application context is the one handed to
        // sdkInitialize.
        Context context = this.app;
        boolean bool = MyApp.sFirstRun;
        // Throwable is caught rather than Exception, so errors from inside the SDK cannot cancel
        // the app scope either.
        try {
            FacebookSdk.fullyInitialize();
            // The SDK adds GRAPH_API_DEBUG_WARNING itself when GRAPH_API_DEBUG_INFO is already
            // logged.
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
            FacebookSdk.sdkInitialize(context.getApplicationContext(), new MultiCallback(13));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
