/*
 * A suspend lambda with no suspension points that loads the white list through
 * WhiteListLoader.loadWhiteList(false) and completes with Unit. invoke builds a fresh instance
 * through create and runs it at once, so each launch gets its own state object.
 */
package app.util;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.ads2.WhiteListLoader;


import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.utils.TrackUtils$init$1", f = "TrackUtils.kt", l = {}, m = "invokeSuspend")
public final class TrackInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((TrackInitCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Arity 2 matches the scope-and-continuation shape of a block launched as a coroutine.
        return (Continuation<Unit>) (Continuation) new TrackInitCoroutine(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the load runs.
        ResultKt.throwOnFailure(obj);
        WhiteListLoader.loadWhiteList(false);
        return Unit.INSTANCE;
    }

    // Not meant to be called; always throws.
    public TrackInitCoroutine() {
        super(0, null);
        throw null;
    }

    public TrackInitCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

}
