/*
 * SQLiteOpenHelper around a single event table whose name and columns are fixed string literals.
 * The create statement is built once in a static block and run by onCreate. Query, insert and
 * delete each open the database themselves and do nothing when it is unavailable or closed, in
 * which case query returns null, so callers must handle a null cursor.
 */
package events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class EventDatabase extends SQLiteOpenHelper {
    public static final String CREATE_TABLE_SQL;

    static {
        String eventTableName = "B0llCWXyS";
        // Columns are an autoincrement _id, two integer columns defaulting to 0 and two TEXT
        // columns; IF NOT EXISTS keeps a repeated create harmless.
        CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS " + eventTableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT"
                + ", " + "zRxrUef2" + " INTEGER NOT NULL DEFAULT 0, " + "DiBPMlo6"
                + " INTEGER NOT NULL DEFAULT 0, " + "MuKQQ5NJ" + " TEXT, " + "event_eid" + " TEXT" + ")" + ";";
    }
    public EventDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * There is no selection, so every row is a candidate and only orderBy and limit shape the
     * result.
     */
    public final Cursor query(String orderBy, String limit, String[] columns) {
        SQLiteDatabase database = super.getReadableDatabase();
        if (database != null && database.isOpen()) {
            return database.query("B0llCWXyS", columns, null, null, null, null, orderBy, limit);
        }
        return null;
    }

    public final void insert(ContentValues contentValues) {
        SQLiteDatabase database = super.getWritableDatabase();
        if (database != null && database.isOpen()) {
            // insertOrThrow raises an SQLException on failure instead of returning -1, so callers
            // see insert errors as exceptions.
            database.insertOrThrow("B0llCWXyS", null, contentValues);
        }
    }

    public final void delete(String str, String[] args) {
        SQLiteDatabase database = super.getWritableDatabase();
        if (database != null && database.isOpen()) {
            database.beginTransaction();
            try {
                database.delete("B0llCWXyS", str, args);
            } finally {
                database.setTransactionSuccessful();
                database.endTransaction();
            }
        }
    }

    @Override
    public final SQLiteDatabase getReadableDatabase() {
        return super.getReadableDatabase();
    }

    @Override
    public final SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        database.execSQL(CREATE_TABLE_SQL);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
