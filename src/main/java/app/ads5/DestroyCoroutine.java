/*
 * Coroutine body that calls destroy() on its BannerAdapter3 once and never suspends. create() and
 * invoke() each build a fresh instance around the same adapter, so every launch starts from a
 * clean state.
 */
package app.ads5;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DestroyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BannerAdapter3 owner;

    public DestroyCoroutine(BannerAdapter3 bannerAdapter3, Continuation continuation) {
        super(2, continuation);
        this.owner = bannerAdapter3;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DestroyCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument, the coroutine scope, is ignored; only the continuation is carried
        // over to the new instance.
        return new DestroyCoroutine(this.owner, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // A failed resumption result is rethrown before destroy() is reached. The suspended marker
        // is never returned because the body always finishes with Unit.
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.owner.destroy();
        return Unit.INSTANCE;
    }
}
