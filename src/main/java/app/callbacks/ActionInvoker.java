/*
 * Holds one of three callbacks, picked by type, with target and extra cast to whatever that
 * callback needs. Type 0 handles a tap on a preset row of the time-off screen: it clears the
 * custom text, unticks the checkbox, leaves only the tapped row selected, refreshes the old and
 * new rows and hides the keyboard. Type 1 reacts to the main panel opening or closing by switching
 * the status bar look, the divider colour and the mini player broadcast. Any other type runs one
 * SQL statement, held in target, with the ids in extra bound to its placeholders.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.TimeOffActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.models.TimeOff;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import databinding.ActivityTimeOffBinding;
import ui.binding.TabPagerBinding;
import app.ui.KeyboardFragments;
import app.ui.list.TimeOffAdapter;

import androidx.core.view.WindowCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public final class ActionInvoker implements Function1 {
    public final int type;
    public final Object target;
    public final Object extra;

    public ActionInvoker(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // obj must be an Integer holding the tapped adapter position; null or any other
                // type throws before anything changes.
                final int intValue = ((Integer) obj).intValue();
                TimeOffActivity timeOffActivity = (TimeOffActivity) this.target;
                timeOffActivity.textEdited = true;
                ActivityTimeOffBinding timeOffBinding = (ActivityTimeOffBinding) timeOffActivity.getViewBinding();
                TextView textCustom = timeOffBinding.editText;
                textCustom.setText("");
                textCustom.setCursorVisible(false);
                timeOffBinding.checkBox.setChecked(false);
                TimeOffAdapter timeOffAdapter = (TimeOffAdapter) this.extra;
                // Both loops below walk this same iterable in the same order, so index and
                // position count the same adapter positions.
                Iterable items = timeOffAdapter.items;
                // Remember the row that was selected before, then select only the tapped row.
                int index = 0;
                int previousIndex = -1;
                for (Object item : items) {
                    // If more than one item is selected, previousIndex ends at the last of them,
                    // and only that row is refreshed below.
                    if (((TimeOff) item).getState()) {
                        previousIndex = index;
                    }
                    index++;
                }
                int position = 0;
                int selectedIndex = -1;
                for (Object item : items) {
                    TimeOff timeOff = (TimeOff) item;
                    // A position outside 0..size-1 matches no row, so every row is cleared and
                    // selectedIndex stays -1.
                    if (position == intValue) {
                        timeOff.setState(true);
                        selectedIndex = position;
                    } else {
                        timeOff.setState(false);
                    }
                    position++;
                }
                // Example: old selection at 2 and a tap on 4 refresh row 2, then row 4; tapping
                // the already selected row 2 refreshes it twice.
                if (previousIndex > -1) {
                    timeOffAdapter.notifyItemChanged(previousIndex);
                }
                if (selectedIndex > -1) {
                    timeOffAdapter.notifyItemChanged(selectedIndex);
                }
                KeyboardFragments.hideKeyboard(timeOffActivity);
                return Unit.INSTANCE;
            case 1:
                int defaultValue = MainActivity.DEFAULT_VALUE;
                // Only 1 counts as expanded; 0 or any other value takes the collapsed branch.
                final boolean expanded = ((Integer) obj).intValue() == 1;
                final MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.panelExpanded = expanded;
                final TabPagerBinding tabPagerBinding = (TabPagerBinding) this.extra;
                View view = tabPagerBinding.dividerTop;
                if (expanded) {
                    mainActivity.hidePanel();
                    Window window = mainActivity.getWindow();
                    View decorView = mainActivity.getWindow().getDecorView();
                    // With light status bars turned off, the system draws the status bar icons for
                    // a dark background; the collapsed branch turns them back on.
                    WindowCompat.getInsetsController(window, decorView).setAppearanceLightStatusBars(false);
                    view.setBackgroundResource(2131099752);
                    boolean sFirstRun = MyApp.sFirstRun;
                    LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyApp.Companion.getInstance());
                    // LocalBroadcastManager delivers this only to receivers registered with it
                    // inside this process.
                    broadcastManager.sendBroadcast(new Intent("com.dormerex.musicplayer.mp3.audio.player.hide.mini.player"));
                    // Playback is resumed only when PlaybackService has set its running flag.
                    if (PlaybackService.isServiceRunningFlag) {
                        mainActivity.resumePlayback();
                    }
                } else {
                    Window window2 = mainActivity.getWindow();
                    View decorView2 = mainActivity.getWindow().getDecorView();
                    WindowCompat.getInsetsController(window2, decorView2).setAppearanceLightStatusBars(true);
                    view.setBackgroundResource(2131100624);
                    boolean sFirstRun2 = MyApp.sFirstRun;
                    LocalBroadcastManager broadcastManager2 = LocalBroadcastManager.getInstance(MyApp.Companion.getInstance());
                    broadcastManager2.sendBroadcast(new Intent("com.dormerex.musicplayer.mp3.audio.player.show.mini.player"));
                }
                // Runs in both branches after panelExpanded has been updated, so the tab views are
                // rebuilt against the new state.
                mainActivity.setupTabViews();
                return Unit.INSTANCE;
            default:
                // In this branch target must be the SQL text, extra a list of Numbers and obj the
                // SQLiteConnection to prepare it on.
                List ids = (List) this.extra;
                androidx.sqlite.SQLiteStatement statement = ((androidx.sqlite.SQLiteConnection) obj).prepare((String) this.target);
                try {
                    Iterator iterator = ids.iterator();
                    // SQLite parameters are 1-based: ids [5, 9] bind 5 to the first placeholder
                    // and 9 to the second; an empty list binds nothing.
                    int bindIndex = 1;
                    while (iterator.hasNext()) {
                        statement.bindLong(bindIndex, ((Number) iterator.next()).longValue());
                        bindIndex++;
                    }
                    // The statement is stepped once and no result row is read, so only its side
                    // effect matters.
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
        }
    }
}
