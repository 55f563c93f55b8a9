/*
 * Coroutine body that passes the enabled flag to an ActionDispatcher callback once and then
 * completes. create builds a fresh instance with the same callback and flag for each start, and
 * invoke chains create with invokeSuspend. There is no suspension point, so the body runs in one
 * step. A failure passed in as the result is rethrown first, and the callback is skipped in that
 * case.
 */
package app.files;

import app.base.ActionDispatcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.vm.CompressViewModel$doNextCompress$2", f = "CompressViewModel.kt", l = {}, m = "invokeSuspend")
public final class NextCompressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher callback;
    public final boolean enabled;

    public NextCompressContinuation(ActionDispatcher callback, boolean enabled, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.enabled = enabled;
    }


    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new NextCompressContinuation(callback, enabled, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NextCompressContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        callback.invoke(enabled);
        return Unit.INSTANCE;
    }
}
