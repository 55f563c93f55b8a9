/*
 * Callback whose kind selects one of three modes, reading primary and secondary as different types
 * in each. Kind 0 writes the size of a list into a folder item's first text view through a string
 * resource. Kind 1 inserts secondary as an AlbumModel through the DAO's insert adapter on the
 * given connection and returns the new row id. Any other kind, given the clicked view, requests
 * READ_MEDIA_AUDIO from the scanner activity with request code 12 and a ScannerConditionCallback.
 */
package app.folder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.sqlite.SQLiteConnection;
import app.media3.AlbumModel;
import app.data.dao.AlbumDaoImpl;
import app.song.tasks.ScannerConditionCallback;
import permission.PermissionUtils;

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.FolderItemBinding;

public final class ScannerAction implements Function1 {
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ScannerAction(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                List list = (List) obj;
                TextView textView = ((FolderItemBinding) this.primary).firstText;
                // Uses the same format resource as ListConsumer's kind 0, but writes into
                // firstText instead of secondText.
                textView.setText(((Context) this.secondary).getString(2131952130, String.valueOf(list.size())));
                return Unit.INSTANCE;
            }
            case 0x1: {
                SQLiteConnection db = (SQLiteConnection) obj;
                AlbumDaoImpl dao = (AlbumDaoImpl) this.primary;
                // Returns the boxed id from insertAndReturnId rather than Unit, so callers get the
                // new row's id.
                return dao.__insertAdapterOfAlbumModel.insertAndReturnId(db, (AlbumModel) this.secondary);
            }
            default: {
                View view = (View) obj;
                int NO_INDEX_value = ScannerConditionActivity.NO_INDEX;
                // READ_MEDIA_AUDIO is the media-audio permission added in Android 13 (API 33);
                // earlier releases do not define it.
                String[] permissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};

                ScannerConditionActivity activity = (ScannerConditionActivity) this.secondary;
                ScannerConditionActivity scannerActivity = (ScannerConditionActivity) this.primary;
                // primary and secondary are both cast to ScannerConditionActivity, so either
                // holding any other type throws ClassCastException.
                app.util.DialogUtils.requestPermissions(scannerActivity, permissions, null, new ScannerConditionCallback(scannerActivity, activity), 12);
                return Unit.INSTANCE;
            }
        }
    }
}
