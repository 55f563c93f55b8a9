/*
 * A coroutine body that force-reloads the white list and then calls AdConfigCache.loadAll, in that
 * order. It has no suspension points, so once started it finishes in a single invokeSuspend call.
 * invoke builds a fresh instance through create for each launch, so no state carries over between
 * runs.
 */
package app.ads2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.config.FirebaseConfig$runAfter$1", f = "FirebaseConfig.kt", l = {}, m = "invokeSuspend")
public final class RunAfterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public RunAfterContinuation(int i, Continuation continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // The scope argument is ignored; only the completion continuation is kept, and 2 is passed
        // as the lambda's arity.
        return (Continuation<Unit>) (Continuation) new RunAfterContinuation(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunAfterContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before any loading
        // happens.
        ResultKt.throwOnFailure(obj);
        WhiteListLoader.loadWhiteList(true);
        AdConfigCache.loadAll();
        return Unit.INSTANCE;
    }
}
