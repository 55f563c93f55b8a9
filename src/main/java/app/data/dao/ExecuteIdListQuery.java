/*
 * Runs one SQL write on a connection: the long value fills the first placeholder, and each id in
 * the list fills the next ones in list order. The statement is then stepped once and closed.
 * TrackHistoryDaoImpl builds the SQL text with one placeholder per id after the leading one and
 * passes it here through DBUtil.
 */
package app.data.dao;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class ExecuteIdListQuery implements Function1 {
    public final String sql;
    public final long value;
    public final List ids;

    public ExecuteIdListQuery(final long value, final String sql, final List ids) {
        super();
        this.sql = sql;
        this.value = value;
        this.ids = ids;
    }

    @Override
    public final Object invoke(final Object obj) {
        try {
            final long value = this.value;
            final List ids = this.ids;
            SQLiteStatement cursor = ((SQLiteConnection) obj).prepare(sql);
            try {
                cursor.bindLong(1, value);
                // The ids fill the placeholders that follow the first one.
                Iterator iterator = ids.iterator();
                // With ids [7, 9], 7 goes to placeholder 2 and 9 to placeholder 3. An element that
                // is not a Number throws ClassCastException.
                int index = 2;
                while (iterator.hasNext()) {
                    cursor.bindLong(index, ((Number) iterator.next()).longValue());
                    index++;
                }
                cursor.step();
            } finally {
                cursor.close();
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
