/*
 * One Function1 class whose behaviour is chosen by kind, with first and second holding the objects
 * each case casts to. Kind 0 selects a tab and logs the TabItem's action. Kinds 1 and 2 insert an
 * ArrayList through a DAO insert adapter on the connection passed in. Kind 3 opens a
 * PlaylistDetailView over the selected folders, and any other kind posts a track as the current
 * song. The argument to invoke must have the type its case casts to (View, SQLiteConnection or
 * Player), otherwise the cast throws ClassCastException.
 */
package app.main;

import android.view.View;

import app.data.dao.PlaylistTrackDao;
import app.data.dao.TrackDaoImpl;
import app.util.AnalyticsLogger;

import com.google.android.material.tabs.TabLayout;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import app.ui.callback.PlaylistDetailView;
import app.player.vm.FolderViewModel;
import app.player.vm.PlaybackViewModel;
import app.media3.TrackModel;
import models.TabItem;
import androidx.sqlite.SQLiteConnection;
import androidx.media3.common.Player;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MultiClickAction implements Function1 {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiClickAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                View tabView = (View) value;
                int defaultValue = MainActivity.DEFAULT_VALUE;
                ((TabLayout.Tab) this.first).select();
                AnalyticsLogger.logRemoteEvent(((TabItem) this.second).action);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection trackConnection = (SQLiteConnection) value;
                ((TrackDaoImpl) this.first).__insertAdapterOfTrackModel.insert(trackConnection, (ArrayList) this.second);
                return Unit.INSTANCE;
            case 2:
                SQLiteConnection playlistConnection = (SQLiteConnection) value;
                ((PlaylistTrackDao) this.first).upsertAdapter.insert(playlistConnection, (ArrayList) this.second);
                return Unit.INSTANCE;
            case 3:
                View conditionView = (View) value;
                int noIndex = ScannerConditionActivity.NO_INDEX;
                int dialogDefault = PlaylistDetailView.DEFAULT_ITEM_TYPE;
                // first serves as both the host activity and the third constructor argument, while
                // second's FolderViewModel supplies selectedFolders.
                new PlaylistDetailView((ScannerConditionActivity) this.first, ((FolderViewModel) ((ScannerConditionActivity) this.second).getViewModel()).selectedFolders, (ScannerConditionActivity) this.first).show();
                return Unit.INSTANCE;
            // Every kind other than 0 to 3 lands here, so first must be a SongPlayerActivity and
            // second a TrackModel.
            default:
                Player source = (Player) value;
                ((PlaybackViewModel) ((SongPlayerActivity) this.first).getViewModel()).currentSong.postValue((TrackModel) this.second);
                return Unit.INSTANCE;
        }
    }
}
