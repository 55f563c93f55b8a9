package app.fcm;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import app.bridge.MultiCallback;
import app.cache.LogCategory;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;


import java.util.HashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import util.lang.ResultKt;

/**
 * Launched from StartupIdleHandler. It never suspends, so it finishes within one invokeSuspend
 * call.
 */
@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.MyApp$injectOther$1", f = "MyApp.kt", l = {}, m = "invokeSuspend")
public final class InjectOtherCoroutine extends SuspendLambda implements Function2 {
    public final MyApp app;

    public InjectOtherCoroutine(MyApp myApp, Continuation<? super InjectOtherCoroutine> continuation) {
        this.app = myApp;
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new InjectOtherCoroutine(this.app, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InjectOtherCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        Context context = this.app;
        boolean bool = MyApp.sFirstRun;
        // Any failure below is printed and swallowed, so the coroutine always completes with Unit.
        try {
            com.facebook.e_2.j();
            HashSet<LogCategory> hashSet = com.facebook.e_2.b;
            // The category set is shared. The add and the check run under its lock so they stay
            // consistent.
            synchronized (hashSet) {
                hashSet.add(LogCategory.APP_EVENTS);
                com.facebook.e_2.a.getClass();
                // The warning category is added only when debug info is present and the warning
                // category is absent.
                if (hashSet.contains(LogCategory.GRAPH_API_DEBUG_INFO) && !hashSet.contains(LogCategory.GRAPH_API_DEBUG_WARNING)) {
                    hashSet.add(LogCategory.GRAPH_API_DEBUG_WARNING);
                }
                Unit unit = Unit.INSTANCE;
            }
            com.facebook.e_2.i(context.getApplicationContext(), new MultiCallback(13));
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
