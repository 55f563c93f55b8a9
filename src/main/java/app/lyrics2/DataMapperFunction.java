/*
 * Turns one argument into one of three kinds of result, chosen by the mode fixed at construction:
 * an inflated playlist-item view binding, a list of rows read from the artists or playlists table,
 * or a step back in the playback queue. The caller must pass the argument type the mode expects,
 * since each case casts it directly. The database cases look up columns by name, build one model
 * per row in query order and close the statement on every path. Any throwable raised inside invoke
 * leaves it unwrapped through the generic rethrow helper.
 */
package app.lyrics2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.dormerex.musicplayer.mp3.audio.player.R;
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity;

import java.util.ArrayList;

import app.media3.ArtistModel;
import app.media3.PlayListModel;
import app.playback.control.SimpleMusicPlayer;
import app.playlist4.PlayerUtils;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.media3.session.MediaController;
import ui.binding.ShapeCheckableBinding;
import androidx.viewbinding.ViewBindings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour depends on mode. 0 takes a LayoutInflater and returns a
 * ShapeCheckableBinding, 1 and 2 take a SQLiteConnection and return lists, and any other mode
 * takes a MediaController. An argument of the wrong type for the mode fails its cast.
 */
public final class DataMapperFunction implements Function1<Object, Object> {

    /**
     * Selects the branch of invoke. It is final, so one instance always does the same job. Values
     * other than 0, 1 and 2 all fall to the playback branch, so 3 and -1, for example, behave
     * alike.
     */
    public final int mode;

    public DataMapperFunction(int i) {
        this.mode = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Wraps all branches so that whatever they throw passes through sneakyThrow instead of
        // being wrapped or declared. This includes the NullPointerException built below and a
        // ClassCastException from a wrong argument.
        try {
            switch (this.mode) {
                case 0:
                    LayoutInflater layoutInflater = (LayoutInflater) obj;
                    // Inflates with no parent, so the attach flag has no effect and the root comes
                    // back detached. No layout params are generated for it from a parent.
                    View viewInflate = layoutInflater.inflate(R.layout.layout_popup_add_to_playlist_item, (ViewGroup) null, false);
                    // missingId always holds the id about to be looked up: it is moved forward
                    // just before each lookup, so when a lookup returns null the exception below
                    // names exactly that view. For example, if check_view and image exist but
                    // iv_song_1 does not, the message names iv_song_1.
                    int missingId = R.id.check_view;
                    AppCompatCheckBox checkView = (AppCompatCheckBox) ViewBindings.findChildViewById(viewInflate, R.id.check_view);
                    if (checkView != null) {
                        missingId = R.id.image;
                        ImageFilterView image = (ImageFilterView) ViewBindings.findChildViewById(viewInflate, R.id.image);
                        if (image != null) {
                            missingId = R.id.iv_song_1;
                            AppCompatImageView songImage1 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_1);
                            if (songImage1 != null) {
                                missingId = R.id.iv_song_2;
                                AppCompatImageView songImage2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_2);
                                if (songImage2 != null) {
                                    missingId = R.id.iv_song_3;
                                    AppCompatImageView songImage3 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_3);
                                    if (songImage3 != null) {
                                        missingId = R.id.iv_song_4;
                                        AppCompatImageView songImage4 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_4);
                                        if (songImage4 != null) {
                                            missingId = R.id.iv_song_5;
                                            AppCompatImageView songImage5 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_5);
                                            if (songImage5 != null) {
                                                missingId = R.id.iv_song_6;
                                                AppCompatImageView songImage6 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_song_6);
                                                if (songImage6 != null) {
                                                    missingId = R.id.subtitle;
                                                    AppCompatTextView subtitle = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.subtitle);
                                                    if (subtitle != null) {
                                                        missingId = R.id.title;
                                                        AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.title);
                                                        if (title != null) {
                                                            missingId = R.id.tv_song_count;
                                                            AppCompatTextView songCount = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_song_count);
                                                            if (songCount != null) {
                                                                // Reached only when all eleven child views were
                                                                // found. The root must be a ShapeLinearLayout or the
                                                                // cast fails, and the six song images are passed in
                                                                // order 1 to 6.
                                                                return new ShapeCheckableBinding((ShapeLinearLayout) viewInflate, checkView, image, songImage1, songImage2, songImage3, songImage4, songImage5, songImage6, subtitle, title, songCount);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached only when some lookup returned null. getResourceName turns the
                    // integer id into the resource's full name so the message is readable.
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
                case 1:
                    // Keeps only artists with at least one track and status 1. SELECT * returns
                    // whatever columns the table has, so the lookups below bind by name rather
                    // than by position.
                    SQLiteStatement artistCursor = ((SQLiteConnection) obj).prepare("SELECT * FROM artists WHERE track_cnt > 0 AND status = 1");
                    try {
                        // Each index is resolved once before stepping and throws if the column is
                        // missing, so a renamed column fails here rather than reading a wrong
                        // field.
                        int artistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "id");
                        int artistTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "title");
                        int artistAlbumCntColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "album_cnt");
                        int artistTrackCntColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "track_cnt");
                        int artistAlbumArtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "album_art");
                        int artistStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "status");
                        int artistCreateDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "create_data");
                        int artistUpdateDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "update_date");
                        int artistAttribute1Column = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "attribute1");
                        int artistAttribute2Column = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "attribute2");
                        int artistAttribute3Column = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "attribute3");
                        int artistAttribute4Column = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "attribute4");
                        int artistAttribute5Column = SQLiteStatementUtil.getColumnIndexOrThrow(artistCursor, "attribute5");
                        ArrayList artists = new ArrayList();
                        // step advances to the next row and returns false after the last one, so
                        // an empty result gives an empty list, never null.
                        while (artistCursor.step()) {
                            // Count and status columns are read as long and narrowed with (int),
                            // which keeps only the low 32 bits, while the two date columns stay
                            // long. The constructor takes the values by position, so their order
                            // here must match it.
                            artists.add(new ArtistModel(artistCursor.getLong(artistIdColumn), artistCursor.getText(artistTitleColumn), (int) artistCursor.getLong(artistAlbumCntColumn), (int) artistCursor.getLong(artistTrackCntColumn), artistCursor.getText(artistAlbumArtColumn), (int) artistCursor.getLong(artistStatusColumn), artistCursor.getLong(artistCreateDataColumn), artistCursor.getLong(artistUpdateDateColumn), artistCursor.getText(artistAttribute1Column), artistCursor.getText(artistAttribute2Column), artistCursor.getText(artistAttribute3Column), artistCursor.getText(artistAttribute4Column), artistCursor.getText(artistAttribute5Column)));
                        }
                        return artists;
                    } finally {
                        // Runs both after a normal return and when a lookup or read throws, so the
                        // statement is closed on every exit.
                        artistCursor.close();
                    }
                case 2:
                    // Only status 1 playlists, newest update first: rows with update_date 200 and
                    // 150 come back in that order.
                    SQLiteStatement playlistCursor = ((SQLiteConnection) obj).prepare("SELECT * FROM playlists WHERE status = 1 ORDER BY update_date DESC");
                    try {
                        int playlistIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "id");
                        int playlistTitleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "title");
                        int playlistStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "status");
                        int playlistCoverArtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "cover_art");
                        int playlistManualUpdateCoverColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "manual_update_cover");
                        int playlistCreateDataColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "create_data");
                        int playlistUpdateDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "update_date");
                        int playlistAttribute1Column = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "attribute1");
                        int playlistAttribute2Column = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "attribute2");
                        int playlistAttribute3Column = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "attribute3");
                        int playlistAttribute4Column = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "attribute4");
                        int playlistAttribute5Column = SQLiteStatementUtil.getColumnIndexOrThrow(playlistCursor, "attribute5");
                        ArrayList playlists = new ArrayList();
                        while (playlistCursor.step()) {
                            // The model is built empty and filled by field name, so the order of
                            // these assignments does not matter, unlike the positional artist
                            // constructor.
                            PlayListModel playListModel = new PlayListModel();
                            playListModel.id = playlistCursor.getLong(playlistIdColumn);
                            playListModel.title = playlistCursor.getText(playlistTitleColumn);
                            playListModel.status = (int) playlistCursor.getLong(playlistStatusColumn);
                            playListModel.coverArt = playlistCursor.getText(playlistCoverArtColumn);
                            playListModel.manualUpdateCover = (int) playlistCursor.getLong(playlistManualUpdateCoverColumn);
                            playListModel.createData = playlistCursor.getLong(playlistCreateDataColumn);
                            playListModel.updateDate = playlistCursor.getLong(playlistUpdateDateColumn);
                            playListModel.attribute1 = playlistCursor.getText(playlistAttribute1Column);
                            playListModel.attribute2 = playlistCursor.getText(playlistAttribute2Column);
                            playListModel.attribute3 = playlistCursor.getText(playlistAttribute3Column);
                            playListModel.attribute4 = playlistCursor.getText(playlistAttribute4Column);
                            playListModel.attribute5 = playlistCursor.getText(playlistAttribute5Column);
                            playlists.add(playListModel);
                        }
                        return playlists;
                    } finally {
                        playlistCursor.close();
                    }
                default:
                    // The argument must be a MediaController. The call below decides whether it
                    // has already moved the position.
                    MediaController mediaItemSource = (MediaController) obj;
                    // The player screen's previous button: the first item wraps to the last (PlayerUtils), any
                    // other steps back one, as its next button steps on (PlayerActionFunction).
                    if (!PlayerUtils.seekToPreviousOrLast(mediaItemSource)) {
                        // Runs only when seekToPreviousOrLast returned false. actionPending is set
                        // before the seek call, so it is already true while that call runs.
                        SimpleMusicPlayer.actionPending = true;
                        mediaItemSource.seekToPreviousMediaItem();
                    }
                    // Returns Unit because this branch is an action with no value.
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            // T is inferred as RuntimeException here, so the compiler asks for no throws clause.
            // The throw keyword only satisfies flow analysis, since sneakyThrow never returns.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime and checks nothing, so the original throwable,
        // checked or not, is thrown as it is, for example an exception from prepare.
        throw (T) thrown;
    }
}
