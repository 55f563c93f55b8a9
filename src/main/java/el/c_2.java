/*
 * One Function1 class serving five unrelated callbacks, chosen by the kind n given at
 * construction; u and v hold that callback's two inputs and their types differ per kind. Kind 0
 * calls d(null) on a d_2, kind 1 adds key and value descriptors to a builder, kind 2 deletes
 * playlists over a SQLite connection, kind 3 opens a dialog, and any other kind dismisses a prompt
 * and passes on its text.
 */
package el;


import androidx.lifecycle.MutableLiveData;
import app.actions.UiActionHandler;

import app.data.dao.PlaylistDaoImpl;
import app.data.dao.PlaylistDaoImpl.PlaylistDeleteAdapter;

import app.home.MusicTabsFragment;

import app.media3.PlayListModel;

import app.ui.dialog.BottomPromptDialog;

import app.util.DialogUtils;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.EditDialogBinding;

public final class c_2 implements Function1 {
    public final int n;
    public final Object u;
    public final Object v;

    public c_2(int kind, Object first, Object second) {
        this.n = kind;
        this.u = first;
        this.v = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each case casts u, v and the argument to the types for its kind, so a kind paired with
        // the wrong inputs fails with ClassCastException.
        switch (this.n) {
            case 0:
                ((d_2.a_2) this.v).getClass();
                ((d_2) this.u).d(null);
                return Unit.INSTANCE;
            case 1:
                il.a_2 builder = (il.a_2) obj;
                il.a_2.a(builder, "key", ((gl.c_2) this.u).getDescriptor());
                il.a_2.a(builder, "value", ((gl.c_2) this.v).getDescriptor());
                return Unit.INSTANCE;
            case 2:
                // Deletes each playlist by id, reading the change count after every row.
                androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
                PlaylistDeleteAdapter playlistDeleteAdapter = ((PlaylistDaoImpl) this.u).deleteAdapter;
                // An empty list still prepares and closes the statement but deletes nothing; null
                // entries are skipped.
                Iterable iterable = (ArrayList) this.v;
                playlistDeleteAdapter.getClass();
                androidx.sqlite.SQLiteStatement statement = connection.prepare("DELETE FROM `playlists` WHERE `id` = ?");
                Throwable failure = null;
                try {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        PlayListModel playListModel = (PlayListModel) it.next();
                        if (playListModel == null) {
                            continue;
                        }
                        statement.c(1, playListModel.id);
                        statement.q0();
                        // Resetting lets the single prepared DELETE be reused for the next id.
                        statement.reset();
                        // A new statement per row, closed in finally; the count read from it is
                        // discarded.
                        androidx.sqlite.SQLiteStatement changes = connection.prepare("SELECT changes()");
                        Throwable changesFailure = null;
                        try {
                            changes.q0();
                            changes.getLong(0);
                        } catch (Throwable e) {
                            changesFailure = e;
                            throw e;
                        } finally {
                            kotlin.jdk7.AutoCloseableKt.closeFinally(changes, changesFailure);
                        }
                    }
                } catch (Throwable e) {
                    // The failure is kept so closeFinally can attach any close error to it, then
                    // rethrown to the caller.
                    failure = e;
                    throw e;
                } finally {
                    kotlin.jdk7.AutoCloseableKt.closeFinally(statement, failure);
                }
                return Unit.INSTANCE;
            case 3:
                // requireActivity throws IllegalStateException if the fragment is not attached.
                DialogUtils.show(((MusicTabsFragment) this.u).requireActivity(), new UiActionHandler((MutableLiveData) this.v, 12));
                return Unit.INSTANCE;
            default:
                BottomPromptDialog bottomPromptDialog = (BottomPromptDialog) this.u;
                bottomPromptDialog.dismiss();
                Function1 function1 = bottomPromptDialog.textCallback;
                if (function1 != null) {
                    // The prompt is already dismissed here; a missing callback is skipped, and
                    // String.valueOf turns a null text into the string "null".
                    function1.invoke(String.valueOf(((EditDialogBinding) this.v).inputField.getText()));
                }
                return Unit.INSTANCE;
        }
    }
}
