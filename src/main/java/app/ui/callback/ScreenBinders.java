/*
 * A Function1 that casts its argument to whatever the chosen kind expects and dispatches on that
 * kind. The inflation branches check each required child view in turn and throw with the resource
 * name of the first one missing. The database branches run a single SUM query, read its one row
 * and close the statement in a finally block. Kind 1 unboxes its Boolean and returns Unit.
 */
package app.ui.callback;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import ui.binding.ShapeTextButtonsBinding;
import ui.binding.ShapeTextLabelBinding;

import androidx.viewbinding.ViewBindings;

// Each kind is either a view binding inflater or an aggregate database query.
public final class ScreenBinders implements Function1 {
    /**
     * Selects which branch invoke runs. Kinds 0 and any value above 4 expect a LayoutInflater,
     * kind 1 a Boolean, and kinds 2 to 4 a SQLiteConnection.
     */
    public final int kind;

    public ScreenBinders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                View inflate = ((LayoutInflater) obj).inflate(R.layout.pf, null, false);
                // missingId tracks the id being checked. If omr and omt are found but ool is not,
                // the message names ool.
                int missingId = R.id.omr;
                ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, missingId);
                if (shapeTextView != null) {
                    missingId = R.id.omt;
                    ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(inflate, missingId);
                    if (shapeTextView2 != null) {
                        missingId = R.id.ool;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                        if (appCompatTextView != null) {
                            missingId = R.id.oom;
                            // The view at oom must exist but is not passed to
                            // ShapeTextButtonsBinding.
                            if (((AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId)) != null) {
                                missingId = R.id.oot;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, missingId);
                                if (appCompatTextView2 != null) {
                                    return new ShapeTextButtonsBinding((ShapeLinearLayout) inflate, shapeTextView, shapeTextView2, appCompatTextView, appCompatTextView2);
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            case 1:
                ((Boolean) obj).booleanValue();
                int i = SpaceManageActivity.DEFAULT_SECTION;
                return Unit.INSTANCE;
            case 2: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor = db.prepare("SELECT SUM(end_play_time - start_play_time) FROM play_statistics_model");
                try {
                    // An aggregate SUM yields one row, so 0L covers only a step that returns
                    // false. Unlike kind 3, a NULL sum is not checked here. Rows with start 100,
                    // end 160 and start 200, end 230 give 60 + 30 = 90.
                    long total = cursor.step() ? cursor.getLong(0) : 0L;
                    return Long.valueOf(total);
                } finally {
                    cursor.close();
                }
            }
            case 3: {
                SQLiteConnection db = (SQLiteConnection) obj;
                Long size = null;
                SQLiteStatement cursor = db.prepare("SELECT SUM(size) FROM tracks");
                try {
                    // Checking isNull means an empty tracks table, whose SUM is NULL, returns null
                    // rather than 0.
                    if (cursor.step() && !cursor.isNull(0)) {
                        size = Long.valueOf(cursor.getLong(0));
                    }
                    return size;
                } finally {
                    cursor.close();
                }
            }
            case 4: {
                SQLiteConnection db = (SQLiteConnection) obj;
                SQLiteStatement cursor = db.prepare("SELECT SUM(duration) FROM tracks");
                try {
                    // Like kind 2, the NULL case is not checked. Durations 180 and 240 sum to 420.
                    long duration = cursor.step() ? cursor.getLong(0) : 0L;
                    return Long.valueOf(duration);
                } finally {
                    cursor.close();
                }
            }
            default:
                // Reached for any kind other than 0 to 4, negatives included. All three views
                // found here are required and all are passed to ShapeTextLabelBinding.
                View inflate2 = ((LayoutInflater) obj).inflate(R.layout.pc, null, false);
                int missingViewId = R.id.omt;
                ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(inflate2, missingViewId);
                if (shapeTextView3 != null) {
                    missingViewId = R.id.ool;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, missingViewId);
                    if (appCompatTextView3 != null) {
                        missingViewId = R.id.oot;
                        AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate2, missingViewId);
                        if (appCompatTextView4 != null) {
                            return new ShapeTextLabelBinding((ShapeLinearLayout) inflate2, shapeTextView3, appCompatTextView3, appCompatTextView4);
                        }
                    }
                }
                // The message names the first missing view, as tracked by missingViewId.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate2.getResources().getResourceName(missingViewId)));
        }
    }
}
