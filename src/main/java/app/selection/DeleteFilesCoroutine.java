/*
 * The coroutine body that ManageFileAction launches on the IO dispatcher to delete selected
 * tracks. It runs straight through without suspending. It builds a reference to the fragment's
 * showDeleteLoading, so the host can toggle the loading overlay, and it calls host.deleteTracks
 * with a DeleteCompleteCallback that carries the same list and total size on to the finish dialog.
 */
package app.selection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.controller.base.BaseControllerActivity;


import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.fragment.ManageFileFragment$deleteFiles$1$1$1", f = "ManageFileFragment.kt", l = {}, m = "invokeSuspend")
public final class DeleteFilesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BaseControllerActivity<?, ?> $host;
    public final ArrayList $tracks;
    public final SelectableListFragment this$0;
    // The summed byte size of $tracks; it is not used here and is only passed on for the finish
    // dialog's message.
    public final long $totalSize;

    public DeleteFilesCoroutine(long j, ArrayList arrayList, SelectableListFragment selectableListFragment, BaseControllerActivity baseControllerActivity, Continuation continuation2) {
        super(2, continuation2);
        this.$host = baseControllerActivity;
        this.$tracks = arrayList;
        this.this$0 = selectableListFragment;
        this.$totalSize = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation makes a fresh instance through create and runs it with Unit as the
        // resume value.
        return ((DeleteFilesCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the captured values into a new instance bound to the given completion
        // continuation.
        return (Continuation<Unit>) (Continuation) new DeleteFilesCoroutine(this.$totalSize, this.$tracks, this.this$0, this.$host, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(obj);
        SelectableListFragment selectableListFragment = this.this$0;
        // Arity 1 with the fragment as receiver; invoking it with true or false shows or hides the
        // delete loading overlay.
        DeleteLoadingReference deleteLoadingReference = new DeleteLoadingReference(1, selectableListFragment, SelectableListFragment.class, "showDeleteLoading", "showDeleteLoading(Z)V", 0);
        BaseControllerActivity<?, ?> baseControllerActivity = this.$host;
        ArrayList arrayList = this.$tracks;
        // The same ArrayList instance goes to deleteTracks and to the completion callback, so the
        // dialog counts exactly the tracks handed over for deletion.
        baseControllerActivity.deleteTracks(arrayList, deleteLoadingReference, new DeleteCompleteCallback(selectableListFragment, baseControllerActivity, arrayList, this.$totalSize));
        return Unit.INSTANCE;
    }
}
