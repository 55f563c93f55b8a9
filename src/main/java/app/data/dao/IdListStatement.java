package app.data.dao;

import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one write statement whose placeholders all take ids, in list order from index 1: the
 * DELETE / UPDATE ... WHERE x IN (?, ?, ...) statements the DAOs build with
 * StringUtil.appendPlaceholders. ExecuteIdListQuery is the form with one leading value.
 */
public final class IdListStatement implements Function1 {
    public final String sql;
    public final List ids;

    public IdListStatement(String sql, List ids) {
        this.sql = sql;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare(sql);
        try {
            int index = 1;
            Iterator iterator = ids.iterator();
            while (iterator.hasNext()) {
                statement.bindLong(index, ((Number) iterator.next()).longValue());
                index++;
            }
            statement.step();
        } finally {
            statement.close();
        }
        return Unit.INSTANCE;
    }
}
