package t9;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stand-in for an internal of Firebase datatransport (its event-store schema helper) that a
 * copied branch calls: an SQLite helper at the given schema version that creates no tables.
 */
public class r_2 extends SQLiteOpenHelper {
    public static final Integer w = 7;

    public r_2(Context context, String name, int schemaVersion) {
        super(context, name, null, schemaVersion);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
