/*
 * Holds three unrelated actions behind one Function1, chosen by kind. Kind 0 gathers the tracks of
 * the selected groups, sums their sizes, logs a delete click and launches DeleteFilesCoroutine on
 * the IO dispatcher. Kind 1 passes a picked index to a QueueSheetFragment's listener and dismisses
 * the sheet while its activity is alive. Other kinds insert a list of albums through the DAO's
 * insert adapter.
 */
package app.selection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import app.controller.base.BaseControllerActivity;
import app.data.dao.AlbumDaoImpl;
import app.files.GroupedListViewModel;
import app.lyrics2.QueueSheetFragment;
import app.media3.TrackModel;
import app.playlist3.BatchData;
import app.util.AnalyticsLogger;

import androidx.sqlite.SQLiteConnection;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One Function1 serves three callers, chosen by kind: 0 expects a Boolean, 1 a Number, and any
 * other kind a SQLiteConnection. A mismatched argument fails with ClassCastException.
 */
public final class ManageFileAction implements Function1 {
    public final int kind;
    /**
     * Its type depends on kind: the fragment for 0, the activity for 1, and the AlbumDaoImpl
     * otherwise; extra is the host activity, the sheet, or the album List in the same order.
     */
    public final Object target;
    public final Object extra;

    public ManageFileAction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                invoke(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
            case 1:
                invoke(((Number) obj).intValue());
                return Unit.INSTANCE;
            default:
                invoke((SQLiteConnection) obj);
                return Unit.INSTANCE;
        }
    }

    private final void invoke(boolean z) {
        SelectableListFragment selectableListFragment = (SelectableListFragment) this.target;
        // Flattens the grouped source data into one list of BatchData items, each of which carries
        // a select flag and its tracks.
        ArrayList arrayListCopyList = new ArrayList(CollectionsKt.flatten(((GroupedListViewModel) selectableListFragment.getViewModel()).sourceGroups));
        ArrayList arrayList = new ArrayList();
        for (Object obj : arrayListCopyList) {
            if (((BatchData) obj).getSelect()) {
                arrayList.add(obj);
            }
        }
        // The capacity is the number of selected items, for example 2 groups gives 2; the list
        // grows as each group's tracks are added.
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            arrayList2.addAll(((BatchData) it.next()).getTracks());
        }
        ArrayList arrayList3 = new ArrayList((Collection) arrayList2);
        Iterator it2 = new ArrayList(arrayList3).iterator();
        long j = 0;
        // Sums track sizes in bytes, for example 3,000,000 plus 5,000,000 gives 8,000,000; with
        // nothing selected the list is empty, j stays 0, and the coroutine is still launched.
        while (it2.hasNext()) {
            j += ((TrackModel) it2.next()).size;
        }
        // Mode 1 selects the notheard event, and any other mode the bigfile event.
        AnalyticsLogger.logRemoteEvent(selectableListFragment.currentMode == 1L ? "storage_notheard_delete_click" : "storage_bigfile_delete_click");
        LifecycleCoroutineScope lifecycleCoroutineScope = LifecycleKt.getCoroutineScope(selectableListFragment.getLifecycle());
        CoroutineDispatcher coroutineDispatcher = Dispatchers.getDefault();
        // The IO dispatcher runs the coroutine off the main thread; extra must be a
        // BaseControllerActivity or this cast throws.
        BuildersKt.launch(lifecycleCoroutineScope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteFilesCoroutine(j, arrayList3, selectableListFragment, (BaseControllerActivity) this.extra, null));
    }

    private final void invoke(int i) {
        Activity activity = (FragmentActivity) this.target;
        // A pick that arrives while the activity is finishing or destroyed is dropped, and the
        // sheet is not touched.
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            QueueSheetFragment queueSheetFragment = (QueueSheetFragment) this.extra;
            Function1 function1 = queueSheetFragment.onItemSelected;
            // The listener is optional; the sheet is dismissed whether or not one is set.
            if (function1 != null) {
                function1.invoke(Integer.valueOf(i));
            }
            queueSheetFragment.dismiss();
        }
    }

    /**
     * Inserts every album in extra in one call, using the connection that the caller supplies.
     */
    private final void invoke(SQLiteConnection connection) {
        ((AlbumDaoImpl) this.target).__insertAdapterOfAlbumModel.insert(connection, (Iterable) (List) this.extra);
    }
}
