/*
 * Persists serialized JSON events through EventDatabase and reads them back in small batches.
 * saveEvent stores the JSON text with the app version code, a type and a name. loadEvents returns
 * up to five rows as AppInfo objects, ordered by type and then version code, and deleteEvents
 * removes rows by their _id once they have been handled. count2 reports how many rows remain. Each
 * method catches its own failures and falls back to 0, an empty list or no change.
 */
package events;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.analytics2.AppInfo;

import com.google.gson.JsonElement;

import utils.ContextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventStore {
    public Context context;
    public EventDatabase database;

    public static final String[] EVENT_COLUMNS = { "_id", "MuKQQ5NJ", "zRxrUef2", "event_eid" };
    /**
     * Highest DiBPMlo6 (the saved event type) comes first, then highest zRxrUef2 (the saved
     * version code).
     */
    public static final String ORDER_BY = "DiBPMlo6 DESC,zRxrUef2 DESC";
    public static final String[] COUNT_COLUMNS = new String[] { "count(*)" };


       /**
        * Runs a count(*) query with no ordering or limit and returns 0 when the cursor is null or
        * empty, when the column is missing, or when the query throws.
        */
       public int count2() {
        int count = 0;
        try (Cursor cursor = database.query(null, null, COUNT_COLUMNS)) {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int index = cursor.getColumnIndex("count(*)");
                    if (index != -1) count = cursor.getInt(index);
                }
                return count;
            }
        } catch (Exception e) {
            Log.e("b", "queryCount: " + e);
        }
        return 0;
    }

    @NonNull
    public final List loadEvents() {
        try {
            try (Cursor cursor = database.query(ORDER_BY, "5", EVENT_COLUMNS)) {
                if (cursor != null && cursor.getCount() > 0) {
                    ArrayList<AppInfo> events = new ArrayList<>(5);

                    while (cursor.moveToNext()) {
                        AppInfo event = new AppInfo();
                        try {
                            event.id = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                            event.name = cursor.getString(cursor.getColumnIndexOrThrow("MuKQQ5NJ"));
                            event.count = cursor.getInt(cursor.getColumnIndexOrThrow("zRxrUef2"));
                            event.description = cursor.getString(cursor.getColumnIndexOrThrow("event_eid"));
                            // Rows with a zero _id or version code, or with empty JSON text, are
                            // skipped; a row that fails to read is logged and the loop moves on.
                            if (event.id != 0 && event.count != 0 && !TextUtils.isEmpty(event.name)) events.add(event);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    return events;
                }
            }
        } catch (Throwable t) {
        }
        // A null or empty cursor and any thrown error all end here with an immutable empty list.
        return Collections.emptyList();
    }

    public final void deleteEvents(ArrayList events) {
        if (events == null) return;
        int size = events.size();
        if (size <= 0) return;

        ArrayList<String> ids = new ArrayList<>(size);
        for (Object item : events) {
            int id = ((AppInfo) item).id;
            // Zero ids are dropped, so ids 3, 0 and 7 build the clause _id IN (3,7).
            if (id != 0) ids.add(String.valueOf(id));
        }

        try {
            StringBuilder sb = new StringBuilder("_id");
            sb.append(" IN (");
            for (int i = 0; i < ids.size(); i++) {
                if (i > 0) sb.append(",");
                sb.append(ids.get(i));
            }
            sb.append(")");
            String where = sb.toString();
            database.delete(where, null);
        } catch (Throwable ignore) {
        }
    }

    public final boolean saveEvent(JsonElement event, int eventType, String eventName) {
        try {
            String data = event.toString();
            if (!TextUtils.isEmpty(data)) {
                try {
                    // The version code goes into zRxrUef2, which loadEvents requires to be
                    // nonzero.
                    int versionCode = ContextUtils.getVersionCode(context);
                    ContentValues values = new ContentValues(4);
                    values.put("zRxrUef2", versionCode);
                    values.put("MuKQQ5NJ", data);
                    values.put("DiBPMlo6", eventType);
                    values.put("event_eid", eventName);
                    database.insert(values);
                } catch (Throwable ignore) {
                }
            }
            return true;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

}
