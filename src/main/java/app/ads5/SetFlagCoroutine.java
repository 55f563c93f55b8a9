/*
 * One-step coroutine body that calls setDone(true) on the tracker of its ReadyFlagHolder. create()
 * and invoke() each make a fresh instance around the same holder and ignore the scope argument.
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

public final class SetFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReadyFlagHolder owner;

    public SetFlagCoroutine(ReadyFlagHolder flagHolder, Continuation continuation) {
        super(2, continuation);
        this.owner = flagHolder;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetFlagCoroutine(this.owner, continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return new SetFlagCoroutine(this.owner, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Runs only after a failed resumption result has been rethrown, and the holder's tracker
        // must be non-null here or this line throws.
        this.owner.tracker.setDone(true);
        return Unit.INSTANCE;
    }
}
