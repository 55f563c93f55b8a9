/*
 * Runs on the main thread after deletion succeeded, without suspending. It posts a
 * LibraryChangedEvent on the default EventBus so subscribers can reload, logs a finish event
 * chosen by the fragment's mode, and then shows a ConfirmDialog stating how many tracks were
 * removed and their formatted total size.
 */
package app.selection;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.controller.base.BaseControllerActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.AnalyticsLogger;
import app.util2.GlobalKt;

import org.greenrobot.eventbus.EventBus;
import folder.LibraryChangedEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.dormerex.musicplayer.mp3.audio.player.function.space.fragment.ManageFileFragment$deleteFiles$1$1$1$2$1", f = "ManageFileFragment.kt", l = {}, m = "invokeSuspend")
public final class FinishDialogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SelectableListFragment this$0;
    public final BaseControllerActivity<?, ?> $host;
    public final ArrayList $tracks;
    public final long $totalSize;

    public FinishDialogCoroutine(long j, ArrayList arrayList, SelectableListFragment selectableListFragment, BaseControllerActivity baseControllerActivity, Continuation continuation2) {
        super(2, continuation2);
        this.this$0 = selectableListFragment;
        this.$host = baseControllerActivity;
        this.$tracks = arrayList;
        this.$totalSize = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh instance through create and runs it with Unit as the resume value.
        return ((FinishDialogCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // Copies the captured fragment, host, tracks and size into a new instance bound to the
        // given completion.
        return (Continuation<Unit>) (Continuation) new FinishDialogCoroutine(this.$totalSize, this.$tracks, this.this$0, this.$host, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Posted before the dialog so the library refresh does not wait on the user.
        EventBus.getDefault().post(new LibraryChangedEvent());
        SelectableListFragment selectableListFragment = this.this$0;
        // Mode 1 logs the notheard event and any other mode logs the bigfile event, the same split
        // ManageFileAction uses for the delete click.
        AnalyticsLogger.logRemoteEvent(selectableListFragment.currentMode == 1L ? "storage_notheard_finish_click" : "storage_bigfile_finish_click");
        ConfirmDialog confirmDialog = new ConfirmDialog(this.$host);
        confirmDialog.setMessageRes(2131952638);
        // The format arguments are the track count as a string and the formatted byte total; for
        // example, 3 tracks summing 8,000,000 bytes give "3" and formatFileSize(8000000).
        confirmDialog.setMessage(selectableListFragment.getString(2131952479, new Object[]{String.valueOf(this.$tracks.size()), GlobalKt.formatFileSize(this.$totalSize)}));
        // ActionRouter(0) is a callback that does nothing, so closing the dialog triggers no
        // further work.
        ConfirmDialog.show(confirmDialog, 2131951913, false, new ActionRouter(0), 2);
        confirmDialog.show();
        return Unit.INSTANCE;
    }
}
