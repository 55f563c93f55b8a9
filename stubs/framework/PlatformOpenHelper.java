package framework;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stand-in for an internal of androidx.sqlite (FrameworkSQLiteOpenHelper: its private fields and
 * inner open helper) that a copied branch calls. The inner helper opens the database file and
 * leaves schema work to the caller; it does not wrap the database for the callback.
 */
public class PlatformOpenHelper {
    public Context context;
    public String name;
    public SupportSQLiteOpenHelper.Callback callback;
    public boolean useNoBackupDirectory;
    public boolean allowDataLoss;
    public boolean writeAheadLoggingEnabled;

    /** Holds the wrapped database once one is opened. */
    public static class DatabaseHolder {
        public SQLiteDatabase db;
    }

    public static class OpenHelper extends SQLiteOpenHelper {
        public final DatabaseHolder dbRef;
        public final SupportSQLiteOpenHelper.Callback callback;
        public final boolean allowDataLoss;

        public OpenHelper(Context context, String name, DatabaseHolder dbRef, SupportSQLiteOpenHelper.Callback callback,
                          boolean allowDataLoss) {
            super(context, name, null, callback.version);
            this.dbRef = dbRef;
            this.callback = callback;
            this.allowDataLoss = allowDataLoss;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            dbRef.db = db;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            dbRef.db = db;
        }
    }
}
