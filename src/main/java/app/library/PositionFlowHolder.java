package app.library;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.Job;

/**
 * Pairs a lifecycle owner with a callback for Long values. job is null until assigned.
 */
public final class PositionFlowHolder {


    @NotNull
    public final LifecycleCoroutineScope lifecycleOwner;


    public final Function1<? super Long, Unit> onValue;


    @NotNull
    public final MutableSharedFlow channel;


    @NotNull
    public final MutableStateFlow stateFlow;

    public Job job;

    public PositionFlowHolder(@NotNull final LifecycleCoroutineScope lifecycleOwner, final Function1 function1) {
        this.lifecycleOwner = lifecycleOwner;
        this.onValue = function1;
        // A full buffer makes senders suspend instead of dropping values. The state flow starts at
        // 0.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.stateFlow = StateFlowKt.MutableStateFlow(0L);
    }
}
