/*
 * Receives the Boolean result of host.deleteTracks. Only on true does it launch
 * FinishDialogCoroutine in the fragment's lifecycle scope on the main dispatcher, handing on the
 * fragment, host, deleted track list and total size. On false it does nothing.
 */
package app.selection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.controller.base.BaseControllerActivity;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteCompleteCallback implements Function1 {
    public final SelectableListFragment fragment;
    public final BaseControllerActivity host;
    public final ArrayList files;
    /**
     * The total of the tracks' sizes, summed in ManageFileAction before deletion started.
     */
    public final long size;

    public DeleteCompleteCallback(SelectableListFragment fragment, BaseControllerActivity host, ArrayList files, long size) {
        this.fragment = fragment;
        this.host = host;
        this.files = files;
        this.size = size;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Unboxing a null argument would throw NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    private final void invoke(boolean z) {
        if (z) {
            // The lifecycle scope cancels the launched coroutine when the fragment's lifecycle is
            // destroyed, so no dialog opens for a dead fragment.
            LifecycleCoroutineScope lifecycleCoroutineScopeLifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.fragment);
            CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
            // The main dispatcher is needed because the follow-up shows a dialog.
            BuildersKt.launch(lifecycleCoroutineScopeLifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new FinishDialogCoroutine(this.size, this.files, this.fragment, this.host, null));
        }
    }
}
