/*
 * Does one of two unrelated jobs, chosen by the type given to the constructor. Type 0 reads the
 * newest active trackHistory row, ordered by start_time, into a TrackRecord, and returns null when
 * no row has status 1. Any other type inflates a layout, looks up its child views and wraps them
 * in a FourTextBinding, throwing when one is absent. Checked exceptions from either path escape
 * unchanged through rethrow.
 */
package app.data.dao;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;

import app.media3.TrackRecord;
import androidx.room.util.SQLiteStatementUtil;
import kotlin.jvm.functions.Function1;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import ui.binding.FourTextBinding;
import androidx.viewbinding.ViewBindings;

public final class LatestTrackHistoryQuery implements Function1 {
    /**
     * Selects the branch in invoke: 0 runs the query and every other value builds the view
     * binding.
     */
    public final int type;

    public LatestTrackHistoryQuery(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            // obj must match the branch: a SQLiteConnection for 0 and a LayoutInflater
            // otherwise, or the cast throws ClassCastException.
            switch (type) {
                case 0: {
                    SQLiteStatement cursor = ((SQLiteConnection) obj)
                            .prepare("SELECT * FROM trackHistory WHERE status = 1 ORDER BY start_time DESC LIMIT 1");
                    TrackRecord result;
                    try {
                        // Each lookup throws if the column is absent from the result, so a renamed
                        // column fails before any row is read.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                        int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_id");
                        int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                        int createDataIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                        int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                        int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "start_time");
                        int stopTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "stop_time");
                        int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                        int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                        int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                        int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                        int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                        // The SQL has LIMIT 1, so one step is enough; false means there is no
                        // active history and leaves result null.
                        boolean hasRow = cursor.step();
                        Long rowId = null;
                        result = null;
                        if (hasRow) {
                            // The id stays a null Long when its column is NULL, while the other
                            // long columns are read with getLong without a null check.
                            if (!cursor.isNull(idIndex)) {
                                rowId = cursor.getLong(idIndex);
                            }
                            long trackId = cursor.getLong(trackIdIndex);
                            int status = (int) cursor.getLong(statusIndex);
                            long createData = cursor.getLong(createDataIndex);
                            long updateDate = cursor.getLong(updateDateIndex);
                            long startTime = cursor.getLong(startTimeIndex);
                            long stopTime = cursor.getLong(stopTimeIndex);
                            String attribute1 = cursor.getText(attribute1Index);
                            String attribute2 = cursor.getText(attribute2Index);
                            String attribute3 = cursor.getText(attribute3Index);
                            String attribute4 = cursor.getText(attribute4Index);
                            String attribute5 = cursor.getText(attribute5Index);
                            // The arguments follow the column order of the index lookups above, so
                            // a change to the TrackRecord constructor must keep this order.
                            result = new TrackRecord(rowId, trackId, status, createData, updateDate, startTime,
                                    stopTime, attribute1, attribute2, attribute3, attribute4, attribute5);
                        }
                    } finally {
                        // Closing in finally releases the statement even when a column read or the
                        // TrackRecord constructor throws.
                        cursor.close();
                    }
                    return result;
                }
                default: {
                    // The root must be a LinearLayout, since the success path casts it to one.
                    View view = ((LayoutInflater) obj).inflate(2131558817, null, false);
                    // missingId is set to each id just before that id is looked up, so when a
                    // lookup fails it still holds the id of the first absent view, and the message
                    // below names it.
                    int missingId = 2131362419;
                    AppCompatTextView firstText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362419);
                    if (firstText != null) {
                        missingId = 2131362425;
                        AppCompatTextView secondText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131362425);
                        if (secondText != null) {
                            missingId = 2131362664;
                            // The Guideline is only checked for presence; the binding is built
                            // from the root and the four text views.
                            if ((Guideline) ViewBindings.findChildViewById(view, 2131362664) != null) {
                                missingId = 2131363716;
                                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363716);
                                if (thirdText != null) {
                                    missingId = 2131363785;
                                    AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(view, 2131363785);
                                    if (fourthText != null) {
                                        return new FourTextBinding((LinearLayout) view, firstText, secondText, thirdText, fourthText);
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup returned null; getResourceName turns the
                    // numeric id into its resource name for the message.
                    String resourceName = view.getResources().getResourceName(missingId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T does no check at runtime, so the original Throwable is
        // thrown as it is. The RuntimeException return type only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
