/*
 * Callback whose kind selects one of two modes. Kind 0 shows the size of a list in a folder item's
 * second text view through a format string resource. Any other kind prepares the SQL held in
 * primary on the given connection, binds each id from secondary in order, steps the statement once
 * and closes it. Every throwable is rethrown unchanged through sneakyThrow.
 */
package app.folder;

import android.content.Context;
import android.widget.TextView;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.FolderItemBinding;

public final class ListConsumer implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ListConsumer(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (kind) {
                case 0: {
                    List list = (List) obj;
                    TextView textView = ((FolderItemBinding) this.primary).secondText;
                    // The size is passed to the format string as text, so an empty list shows "0".
                    textView.setText(((Context) this.secondary).getString(2131952130, String.valueOf(list.size())));
                    return Unit.INSTANCE;
                }
                default: {
                    List list = (List) this.secondary;
                    SQLiteConnection db = (SQLiteConnection) obj;
                    SQLiteStatement stmt = db.prepare((String) this.primary);
                    try {
                        // SQLite parameters start at 1. Ids [7, 9] bind 7 to ?1 and 9 to ?2, so
                        // the SQL needs as many parameters as the list has ids.
                        int bindIndex = 1;
                        for (Object element : list) {
                            // Each element must be a Number; longValue() converts Integer and Long
                            // ids alike.
                            long id = ((Number) element).longValue();
                            stmt.bindLong(bindIndex, id);
                            bindIndex++;
                        }

                        // Stepped only once, so no result rows after the first are read.
                        stmt.step();
                    } finally {
                        // finally closes the statement even when binding or stepping throws.
                        stmt.close();
                    }
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // The RuntimeException return type only lets the call stand after throw; sneakyThrow
            // itself always throws.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
