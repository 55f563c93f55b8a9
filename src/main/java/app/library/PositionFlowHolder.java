package app.library;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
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

    /** The fragment whose view shows the progress, when built through the fragment constructor. */
    public final Fragment fragment;

    /** Receives (position, duration) in milliseconds on each tick; null for the Long form. */
    public final Function2<? super Float, ? super Float, ?> onProgress;

    /** The scope the ticker runs in: the fragment's lifecycle scope. */
    @NotNull
    public final CoroutineScope scope;

    public PositionFlowHolder(@NotNull final LifecycleCoroutineScope lifecycleOwner, final Function1 function1) {
        this.lifecycleOwner = lifecycleOwner;
        this.onValue = function1;
        // A full buffer makes senders suspend instead of dropping values. The state flow starts at
        // 0.
        this.channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.stateFlow = StateFlowKt.MutableStateFlow(0L);
        this.fragment = null;
        this.onProgress = null;
        this.scope = lifecycleOwner;
    }

    /** Ticks for a fragment: onProgress gets the player's (position, duration) while it lives. */
    public PositionFlowHolder(@NotNull final Fragment fragment, final Function2<? super Float, ? super Float, ?> onProgress) {
        this.lifecycleOwner = LifecycleOwnerKt.getLifecycleScope(fragment);
        this.onValue = null;
        this.channel = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);
        this.stateFlow = StateFlowKt.MutableStateFlow(0L);
        this.fragment = fragment;
        this.onProgress = onProgress;
        this.scope = this.lifecycleOwner;
    }
}
