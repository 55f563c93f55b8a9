package app.ads2;

import continuations.Continuation2;

import coroutine.CoroutineScope;
import coroutine.internal2.DebugMetadata;
import coroutine.internal2.LambdaContinuation;
import coroutine.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.ResultKt;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.config.FirebaseConfig$runAfter$1", f = "FirebaseConfig.kt", l = {}, m = "invokeSuspend")
public final class RunAfterContinuation extends LambdaContinuation implements Function2 {
    public RunAfterContinuation(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // The incoming value is ignored, and each call builds a fresh instance with arity 2.
        return (Continuation2<Unit>) (Continuation2) new RunAfterContinuation(2, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunAfterContinuation) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwIfFailed(obj);
        WhiteListLoader.loadWhiteList(true);
        AdConfigCache.loadAll();
        return Unit.INSTANCE;
    }
}
