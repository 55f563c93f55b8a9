/*
 * Maps one input to a result chosen by the type code fixed at construction: it steps a SQLite
 * statement, reads album rows or recent track ids from a connection, inflates one of three layouts
 * into a view binding, or tests a string for content. Each call stands alone and keeps no state
 * beyond the type code, so one instance can serve many calls. The database cases prepare their own
 * statement and close it in a finally block. The layout cases throw as soon as a required child is
 * absent, so they never return a partial binding.
 */
package app.common;

import kotlin.text.StringsKt;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeConstraintLayout;
import com.frame.arch.view.shapeview.ShapeEditText;
import com.frame.arch.view.shapeview.ShapeImageView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.views.text.ScrollableTextView;

import java.util.ArrayList;

import ui.binding.EditDialogBinding;
import ui.binding.ScrollableTextCardBinding;
import ui.binding.ShapeEditBinding;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import app.media3.AlbumModel;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function1;

/**
 * Implements the raw Function1 interface, so callers pass and receive Object and each case casts
 * its argument itself; an argument of the wrong type for the chosen case fails with
 * ClassCastException.
 */
public final class RowMapper1 implements Function1 {
    /**
     * Set once in the constructor; 0 to 5 pick a case, and any other value, negative ones
     * included, runs the default EditDialogBinding case.
     */
    public final int type;

    public RowMapper1(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // Advances the statement by one row and reports whether a row was available;
                // StoreUtilsKt passes a mapper of type 0, so a statement run there is stepped
                // exactly once.
                return Boolean.valueOf(((SQLiteStatement) obj).step());
            case 1:
                LayoutInflater inflater = (LayoutInflater) obj;
                // Inflates with no parent and attachToRoot false, so the returned root is the
                // layout's own top view and is not added to any hierarchy; the caller must attach
                // it.
                View root = inflater.inflate(2131558813, null, false);
                // Tracks the id of the view being looked up, for the error message
                int numm = 2131362419;
                // Lookups run in a fixed order, and the id is updated just before each one, so the
                // exception reports the first missing child; once one child is absent, the later
                // ones are not checked.
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(root, 2131362419);
                if (shapeTextView != null) {
                    numm = 2131362425;
                    ShapeTextView cancel = (ShapeTextView) ViewBindings.findChildViewById(root, 2131362425);
                    if (cancel != null) {
                        numm = 2131362608;
                        ShapeEditText editText = (ShapeEditText) ViewBindings.findChildViewById(root, 2131362608);
                        if (editText != null) {
                            numm = 2131363785;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(root, 2131363785) != null) {
                                // The root is cast to ShapeLinearLayout, so the layout's top
                                // element must be of that type.
                                return new ShapeEditBinding((ShapeLinearLayout) root, shapeTextView, cancel, editText);
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the recorded id
                // into its resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(numm)));
            case 2:
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Every column is selected and each index is resolved by name, so the table's
                // column order does not matter; a missing column makes getColumnIndexOrThrow throw
                // before any row is read.
                var cursor = connection.prepare("SELECT * FROM albums");
                try {
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                    int artistColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist");
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                    int coverArtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover_art");
                    int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "year");
                    int trackCntColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_cnt");
                    int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_id");
                    int dateAddedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date_added");
                    int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                    int createDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                    int updateDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                    int attribute1Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                    int attribute2Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                    int attribute3Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                    int attribute4Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                    int attribute5Column = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                    // An empty table yields an empty list, never null.
                    ArrayList arrayList = new ArrayList();
                    while (cursor.step()) {
                        long id = cursor.getLong(idColumn);
                        String artist = cursor.getText(artistColumn);
                        String title = cursor.getText(titleColumn);
                        String coverArt = cursor.getText(coverArtColumn);
                        // Year, track count, date added and status are read as long and narrowed
                        // to int, which keeps only the low 32 bits; for example, a stored
                        // 4294967297 becomes 1.
                        int year = (int) cursor.getLong(yearColumn);
                        int trackCnt = (int) cursor.getLong(trackCntColumn);
                        long artistId = cursor.getLong(artistIdColumn);
                        int dateAdded = (int) cursor.getLong(dateAddedColumn);
                        int status = (int) cursor.getLong(statusColumn);
                        long createData = cursor.getLong(createDataColumn);
                        long updateDate = cursor.getLong(updateDateColumn);
                        String attribute1 = cursor.getText(attribute1Column);
                        String attribute2 = cursor.getText(attribute2Column);
                        String attribute3 = cursor.getText(attribute3Column);
                        String attribute4 = cursor.getText(attribute4Column);
                        String attribute5 = cursor.getText(attribute5Column);
                        // Rows are added in the order the query returns them, since the query
                        // gives no ORDER BY.
                        arrayList.add(new AlbumModel(id, artist, title, coverArt, year, trackCnt, artistId, dateAdded, status, createData, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                    }
                    return arrayList;
                } finally {
                    // Runs on normal return and on any exception from a column lookup or a read,
                    // so the statement is closed on both paths.
                    cursor.close();
                }
            case 3:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                // Keeps only rows with status 1, newest start_time first, capped at 100 ids; the
                // query has no DISTINCT, so a track played several times appears once per row.
                var cursor2 = connection2.prepare("SELECT track_id FROM trackHistory WHERE status = 1  ORDER BY start_time DESC LIMIT 100");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (cursor2.step()) {
                        // Index 0 is track_id because it is the only selected column.
                        arrayList2.add(Long.valueOf(cursor2.getLong(0)));
                    }
                    return arrayList2;
                } finally {
                    cursor2.close();
                }
            case 4:
                LayoutInflater inflater2 = (LayoutInflater) obj;
                View root2 = inflater2.inflate(2131558823, null, false);
                // Same scheme as case 1: the id is recorded before each lookup, so a failure names
                // the first missing child.
                int numm2 = 2131362938;
                // The first two children are only checked for presence before the lookups go on.
                if ((ShapeImageView) ViewBindings.findChildViewById(root2, 2131362938) != null) {
                    numm2 = 2131362939;
                    if ((ImageFilterView) ViewBindings.findChildViewById(root2, 2131362939) != null) {
                        numm2 = 2131363676;
                        AppCompatTextView tvLabel = (AppCompatTextView) ViewBindings.findChildViewById(root2, 2131363676);
                        if (tvLabel != null) {
                            numm2 = 2131363687;
                            ScrollableTextView tvTitle = (ScrollableTextView) ViewBindings.findChildViewById(root2, 2131363687);
                            if (tvTitle != null) {
                                numm2 = 2131363702;
                                AppCompatTextView tvContent = (AppCompatTextView) ViewBindings.findChildViewById(root2, 2131363702);
                                if (tvContent != null) {
                                    numm2 = 2131363791;
                                    ShapeTextView btnCancel = (ShapeTextView) ViewBindings.findChildViewById(root2, 2131363791);
                                    if (btnCancel != null) {
                                        numm2 = 2131363795;
                                        AppCompatTextView btnConfirm = (AppCompatTextView) ViewBindings.findChildViewById(root2, 2131363795);
                                        if (btnConfirm != null) {
                                            // The root is cast to ShapeConstraintLayout, and all
                                            // seven children checked above must be present to
                                            // reach this line.
                                            return new ScrollableTextCardBinding((ShapeConstraintLayout) root2, tvLabel, tvTitle, tvContent, btnCancel, btnConfirm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root2.getResources().getResourceName(numm2)));
            case 5:
                String str = (String) obj;
                // True unless the string is blank or equals "null" in any letter case: "abc" gives
                // true, while "   " and "NULL" give false.
                return Boolean.valueOf((StringsKt.isBlank(str) || "null".equalsIgnoreCase(str)) ? false : true);
            default:
                LayoutInflater inflater3 = (LayoutInflater) obj;
                // Checks all four child ids that case 1 checks, plus two more text views, and
                // fails on the first one missing.
                View root3 = inflater3.inflate(2131558809, null, false);
                int numm3 = 2131362419;
                ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(root3, 2131362419);
                if (shapeTextView2 != null) {
                    numm3 = 2131362425;
                    ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(root3, 2131362425);
                    if (shapeTextView3 != null) {
                        numm3 = 2131362608;
                        ShapeEditText shapeEditText = (ShapeEditText) ViewBindings.findChildViewById(root3, 2131362608);
                        if (shapeEditText != null) {
                            numm3 = 2131363688;
                            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(root3, 2131363688);
                            if (appCompatTextView2 != null) {
                                numm3 = 2131363689;
                                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(root3, 2131363689);
                                if (appCompatTextView3 != null) {
                                    numm3 = 2131363785;
                                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(root3, 2131363785);
                                    if (appCompatTextView4 != null) {
                                        return new EditDialogBinding((ShapeLinearLayout) root3, shapeTextView2, shapeTextView3, shapeEditText, appCompatTextView2, appCompatTextView3, appCompatTextView4);
                                    }
                                }
                            }
                        }
                    }
                }
                // Reports the first missing child, as the other layout cases do.
                throw new NullPointerException("Missing required view with ID: ".concat(root3.getResources().getResourceName(numm3)));
        }
    }
}
