package app.library;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import channels.OverflowPolicy;
import flow.EventFlow;
import flow.EventFlows;
import flow.ValueFlow;
import jobs.TaskHandle;

/**
 * Pairs a lifecycle owner with a callback for Long values. job is null until assigned.
 */
public final class PositionFlowHolder {


    @NotNull
    public final LifecycleCoroutineScope lifecycleOwner;


    public final Function1<? super Long, Unit> onValue;


    @NotNull
    public final EventFlow channel;


    @NotNull
    public final ValueFlow stateFlow;

    public TaskHandle job;

    public PositionFlowHolder(@NotNull final LifecycleCoroutineScope lifecycleOwner, final Function1 function1) {
        this.lifecycleOwner = lifecycleOwner;
        this.onValue = function1;
        // A full buffer makes senders suspend instead of dropping values. The state flow starts at
        // 0.
        this.channel = EventFlows.create(0, 1, OverflowPolicy.SUSPEND);
        this.stateFlow = new ValueFlow(0L);
    }
}
