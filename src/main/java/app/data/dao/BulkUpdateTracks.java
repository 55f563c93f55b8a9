/*
 * Executes a caller-supplied SQL statement once on the given connection, binding the id at
 * placeholder 1, the text value at placeholder 2 and the list entries from placeholder 3 onward.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the given update statement, binding the id and value first and then each of the ids from
 * the third parameter on.
 */
public final class BulkUpdateTracks implements Function1 {
    public final String sql;
    public final long id;
    public final String value;
    public final ArrayList ids;

    public BulkUpdateTracks(String sql, long id, String value, ArrayList ids) {
        this.sql = sql;
        this.id = id;
        this.value = value;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            long id = this.id;
            String valueStr = this.value;
            ArrayList ids = this.ids;
            SQLiteStatement _stmt = ((SQLiteConnection) obj).prepare(this.sql);
            try {
                _stmt.bindLong(1, id);
                _stmt.bindText(2, valueStr);
                Iterator it = ids.iterator();
                // Placeholders 1 and 2 are already taken, so the list fills from 3 in iteration
                // order: ids [7, 9] bind 7 to placeholder 3 and 9 to placeholder 4.
                int _argIndex = 3;
                while (it.hasNext()) {
                    // Each element is read through Number, so Integer and Long entries both bind
                    // as long; an element of any other type throws ClassCastException.
                    _stmt.bindLong(_argIndex, ((Number) it.next()).longValue());
                    _argIndex++;
                }
                _stmt.step();
            } finally {
                _stmt.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /** Rethrows any throwable, checked or not, without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
