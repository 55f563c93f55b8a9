/*
 * Puts many unrelated UI callbacks into one Kotlin function object. kind picks the branch in
 * invoke and target holds what that branch acts on, so each kind needs a particular target type
 * and argument type, or a ClassCastException follows. The branches update live data, start
 * activities, dialogs and the folder picker, launch coroutines on lifecycle scopes, set player
 * audio attributes, and handle search and mini-player actions. One branch reads a playlist through
 * a database connection. Both fields are fixed at construction.
 */
package app.base;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.ArtistDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.main.fragment.MiniPlayerFragment;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerConditionActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerIgnoreFolderActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongRemoveActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.setting.SettingMainActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService;

import app.actions.ActionDispatcher2;
import androidx.viewbinding.ViewBinding;
import prefs.PreferenceStore;
import app.controller.base.BaseControllerActivity;
import app.controller.base.BaseControllerFragment;
import app.controller.base.BaseMediaAdapter;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.jvm.internal.Ref;
import app.folder.BooleanAction;
import app.folder.SongFragment;
import app.home.SearchFragment;
import app.home.ShortFragment;
import app.lyrics2.AddPlaylistDialog;
import app.lyrics2.SongOperateDialog;
import app.media3.ArtistModel;
import app.media3.PlayListModel;
import app.media3.TrackModel;
import app.playback.control.SimpleMusicPlayer;
import app.playlist4.MediaItemFactory;
import app.recycler.base.BindingViewHolder;
import app.song.tasks.SongRemoveCoroutine;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import app.ui.base.StatusViewModel;
import app.util.DialogUtils;
import app.util.SongCache;
import app.util2.GlobalKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

/**
 * Kotlin callback that runs one of several UI actions, chosen by {@link #kind}.
 */
public final class UiActionHandler implements Function1 {
    /**
     * Values 0 through 17 have their own case; any other value goes to the song-removal default.
     */
    public final int kind;
    /**
     * Its runtime type must match the cast in the chosen branch, for example a Function0 for kind
     * 2 or a title String for kind 12.
     */
    public final Object target;

    public UiActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case returns Unit.INSTANCE except 2, which returns the target function's result, and 12,
        // which returns a playlist or null.
        switch (this.kind) {
            // A null flag is ignored. Otherwise postValue queues it for the main thread, so this
            // branch works from any thread; a missing view model or live data skips the update.
            case 0:
                Boolean bool = (Boolean) obj;
                if (bool == null) {
                    return Unit.INSTANCE;
                }
                BaseFragment baseFragment = (BaseFragment) this.target;
                StatusViewModel statusViewModel = baseFragment.getActivityViewModel();
                if (statusViewModel != null) {
                    MutableLiveData visible = statusViewModel.visible;
                    if (visible != null) {
                        visible.postValue(bool);
                    }
                }
                return Unit.INSTANCE;
            // setValue updates at once and must run on the main thread, unlike the postValue used
            // by kind 0.
            case 1:
                ((MediatorLiveData) this.target).setValue(obj);
                return Unit.INSTANCE;
            // The connection argument is not passed on. The wrapped Function0 runs and its result
            // is returned unchanged.
            case 2:
                SQLiteConnection databaseConnection = (SQLiteConnection) obj;
                return ((Function0) this.target).invoke();
            // The View argument only has to cast; the branch reloads the activity's comments.
            case 3:
                View commentView = (View) obj;
                CommentDetailActivity commentActivity = (CommentDetailActivity) this.target;
                commentActivity.loadComments();
                return Unit.INSTANCE;
            case 4:
                SimpleMusicPlayer simpleMusicPlayer = (SimpleMusicPlayer) obj;
                boolean serviceActive = PlaybackService.isServiceRunningFlag;
                // In Media3 these constants mean music content type, media usage and capture
                // allowed by all apps.
                AudioAttributes audioSettings = new AudioAttributes.Builder().setContentType(2).setUsage(1).setAllowedCapturePolicy(1).build();
                Player player = ((PlaybackService) this.target).getPlayer();
                SongCache.INSTANCE.getClass();
                PreferenceStore.INSTANCE.getClass();
                // The second argument is Media3's handleAudioFocus flag, read from the stored
                // preference and false when it is unset.
                player.setAudioAttributes(audioSettings, PreferenceStore.getBoolean("BK1M7Ze9TLqFBQdc", false));
                return Unit.INSTANCE;
            // Opens the song-removal screen from the settings activity.
            case 5:
                View settingView = (View) obj;
                SettingMainActivity settingActivity = (SettingMainActivity) this.target;
                settingActivity.startActivity(new Intent(settingActivity, SongRemoveActivity.class));
                return Unit.INSTANCE;
            // Renames the artist in memory first, then saves the name in a coroutine on the
            // activity's lifecycle scope, which cancels it when the lifecycle is destroyed. If no
            // artist is loaded, nothing changes.
            case 6:
                String newName = (String) obj;
                ArtistDetailActivity artistDetailActivity = (ArtistDetailActivity) this.target;
                ArtistModel artistModel = artistDetailActivity.artistInfo;
                if (artistModel != null) {
                    artistModel.name = newName;
                    BuildersKt.launch(LifecycleKt.getCoroutineScope(artistDetailActivity.getLifecycle()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (renameScope, renameContinuation) -> artistDetailActivity.saveArtistName(artistModel, newName, renameContinuation));
                }
                return Unit.INSTANCE;
            // Stores the argument in the shared reference so the code holding that ref can read it
            // after this callback runs.
            case 7:
                ((Ref.ObjectRef) this.target).element = obj;
                return Unit.INSTANCE;
            // Empty text is ignored. Otherwise the dialog's coroutine runs with the text on the
            // default dispatcher within the dialog's lifecycle scope.
            case 8:
                String text = (String) obj;
                if (text.length() > 0) {
                    AddPlaylistDialog addPlaylistDialog = (AddPlaylistDialog) this.target;
                    LifecycleCoroutineScope dialogScope = LifecycleOwnerKt.getLifecycleScope(addPlaylistDialog);
                    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(dialogScope, defaultDispatcher, CoroutineStart.DEFAULT, new AddPlaylistDialog.AddTrackCoroutine(addPlaylistDialog, text, null));
                }
                return Unit.INSTANCE;
            // The argument is unboxed, so null throws, but its value doesn't matter: the dialog is
            // dismissed either way.
            case 9:
                ((Boolean) obj).booleanValue();
                ((SongOperateDialog) this.target).dismiss();
                return Unit.INSTANCE;
            // Opens a fixed privacy-policy address in a browser from the splash activity.
            case 10:
                View splashView = (View) obj;
                boolean started = SplashActivity.Companion.getMShowSplash();
                SplashActivity splashActivity = (SplashActivity) this.target;
                GlobalKt.openUrlInBrowser(splashActivity, "https://www.app-maker.example/privacy-policy.html");
                return Unit.INSTANCE;
            // 0 opens the scanner-conditions screen and 1 requests audio-read permission with
            // request code 12, each only while the fragment has an activity. Other values do
            // nothing.
            case 11:
                int intValue = ((Integer) obj).intValue();
                SongFragment songFragment = (SongFragment) this.target;
                if (intValue != 0) {
                    if (intValue == 1) {
                        FragmentActivity activity = songFragment.getActivity();
                        if (activity != null) {
                            DialogUtils.requestPermissions(activity, new String[]{"android.permission.READ_MEDIA_AUDIO"}, null, new BooleanAction(songFragment, 0), 12);
                        }
                    }
                } else {
                    Context hostContext = songFragment.getActivity();
                    if (hostContext != null) {
                        int noIndex = ScannerConditionActivity.NO_INDEX;
                        hostContext.startActivity(new Intent(hostContext, ScannerConditionActivity.class));
                    }
                }
                return Unit.INSTANCE;
            // Finds the first playlist with status 1 matching the target title and returns it, or
            // null when no row matches.
            case 12:
                String title = (String) this.target;
                SQLiteConnection connection = (SQLiteConnection) obj;
                String sql = "SELECT * FROM playlists WHERE title = ? AND status = 1 COLLATE NOCASE";
                // The finally block closes the statement even when binding, column lookup or
                // reading throws.
                SQLiteStatement statement = connection.prepare(sql);
                PlayListModel playlist = null;
                try {
                    statement.bindText(1, title);
                    // Each column index is looked up by name once; getColumnIndexOrThrow throws if
                    // the result lacks any of them.
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                    int coverArtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
                    int manualCoverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "manual_update_cover");
                    int createDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
                    int updateDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
                    int attribute1Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
                    int attribute2Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
                    int attribute3Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
                    int attribute4Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
                    int attribute5Column = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
                    // Only the first row is read, so further matches are ignored.
                    if (statement.step()) {
                        playlist = new PlayListModel();
                        playlist.id = statement.getLong(idColumn);
                        playlist.title = statement.getText(titleColumn);
                        playlist.status = (int) statement.getLong(statusColumn);
                        playlist.coverArt = statement.getText(coverArtColumn);
                        playlist.manualUpdateCover = (int) statement.getLong(manualCoverColumn);
                        playlist.createData = statement.getLong(createDataColumn);
                        playlist.updateDate = statement.getLong(updateDateColumn);
                        playlist.attribute1 = statement.getText(attribute1Column);
                        playlist.attribute2 = statement.getText(attribute2Column);
                        playlist.attribute3 = statement.getText(attribute3Column);
                        playlist.attribute4 = statement.getText(attribute4Column);
                        playlist.attribute5 = statement.getText(attribute5Column);
                    }
                } finally {
                    statement.close();
                }
                return playlist;
            // The Long is unboxed, so null throws. With a host activity present, the branch asks
            // it to run the second dispatcher's kind 16 action through its controller.
            case 13:
                ((Long) obj).longValue();
                MiniPlayerFragment miniPlayerFragment = (MiniPlayerFragment) this.target;
                BaseControllerActivity miniPlayerHost = miniPlayerFragment.getBaseActivity();
                if (miniPlayerHost != null) {
                    miniPlayerHost.runOnController(new ActionDispatcher2(miniPlayerFragment, 16));
                }
                return Unit.INSTANCE;
            // Handles the search result at position. A song (view type 0) that is already the
            // current item opens the player, any other song plays the filtered list from that
            // position, and view type 2 opens web search for it. Other types do nothing.
            case 14:
                int position = ((Integer) obj).intValue();
                SearchFragment searchFragment = (SearchFragment) this.target;
                TrackModel source = (TrackModel) searchFragment.filteredResults.get(position);
                int type = source.getViewType();
                if (type == 0) {
                    TrackModel current = null;
                    MediaItem mediaEntry = PlaybackService.sCurrentSession;
                    if (mediaEntry != null) {
                        current = MediaItemFactory.toTrack(mediaEntry);
                    }
                    // Songs are matched by media store id, so a different object for the same
                    // track still counts as current.
                    if (current != null && current.mediaStoreId == source.mediaStoreId) {
                        BaseControllerActivity searchHost = searchFragment.getBaseActivity();
                        if (searchHost != null) {
                            searchHost.openPlayerWithAd();
                        }
                    } else {
                        searchFragment.playSongs((java.util.List) searchFragment.filteredResults, position, true);
                    }
                } else if (type == 2) {
                    BaseControllerActivity webSearchHost = searchFragment.getBaseActivity();
                    if (webSearchHost != null) {
                        webSearchHost.openWebSearch(source);
                    }
                }
                return Unit.INSTANCE;
            // Shows the feedback dialog, passing false.
            case 15:
                View shortView = (View) obj;
                ((ShortFragment) this.target).showFeedbackDialog(false);
                return Unit.INSTANCE;
            // Rebinds the adapter's held view holder only if one is set; the argument only has to
            // be a non-null Integer.
            case 16:
                ((Integer) obj).intValue();
                BaseMediaAdapter baseMediaAdapter = (BaseMediaAdapter) this.target;
                BindingViewHolder<ViewBinding> bindingViewHolder = baseMediaAdapter.boundHolder;
                if (bindingViewHolder != null) {
                    baseMediaAdapter.bindAtPosition(bindingViewHolder);
                }
                return Unit.INSTANCE;
            // Opens the system folder picker with request code 1, and the activity's
            // onActivityResult receives the chosen tree.
            case 17:
                View folderView = (View) obj;
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                // Grant read and write access to the picked tree.
                intent.addFlags(3);
                ((ScannerIgnoreFolderActivity) this.target).startActivityForResult(intent, 1);
                return Unit.INSTANCE;
            // Any kind outside 0 to 17 treats target as the song-removal activity and runs its
            // removal task for the given index on the default dispatcher.
            default:
                SongRemoveActivity songRemoveActivity = (SongRemoveActivity) this.target;
                int removeIndex = ((Integer) obj).intValue();
                int defaultIndex = SongRemoveActivity.DEFAULT_INDEX;
                // Only a Throwable thrown while launching is caught and printed; errors thrown
                // later inside the coroutine are not caught here.
                try {
                    LifecycleCoroutineScope removeScope = LifecycleOwnerKt.getLifecycleScope(songRemoveActivity);
                    CoroutineDispatcher dispatcher = Dispatchers.getDefault();
                    BuildersKt.launch(removeScope, dispatcher, CoroutineStart.DEFAULT, (removeScope2, removeContinuation) -> new SongRemoveCoroutine(songRemoveActivity, removeIndex).run(removeContinuation));
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return Unit.INSTANCE;
        }
    }
}
