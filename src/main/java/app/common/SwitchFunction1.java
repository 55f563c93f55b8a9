/*
 * Bundles thirteen unrelated one-argument callbacks behind one Function1, choosing the behaviour
 * by the selector fixed at construction. Each case casts the untyped argument to the type it
 * needs, so a wrong type fails with ClassCastException. Database cases read rows from an
 * androidx.sqlite statement and close the statements they prepare. View cases inflate a layout and
 * return a binding, or throw naming the first absent child. The rest log analytics, format a JSON
 * entry, read a track field or drive a Player.
 */
package app.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.frame.arch.view.shapeview.ShapeImageView;
import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.function.find.activity.CommentDetailActivity;
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;

import androidx.media3.common.Player;
import app.util.AnalyticsLogger;
import app.playback.control.SimpleMusicPlayer;
import app.playlist4.PlayerUtils;
import app.media3.QueueItemModel;
import app.media3.TrackModel;

import ui.binding.BadgeItemBinding;
import ui.binding.ProfileBinding;
import ui.binding.ShapeRecyclerBinding;
import ui.binding.ShapeTextPairBinding;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;
import androidx.viewbinding.ViewBindings;
import kotlin.collections.SetsKt;
import kotlin.collections.builders.SetBuilder;

import java.util.ArrayList;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchFunction1 implements Function1 {
    /**
     * Picks the case; any value outside 0 to 11, negatives included, reaches default and treats
     * the argument as a Player.
     */
    public final int selector;

    public SwitchFunction1(final int selector$) {
        this.selector = selector$;
    }

    @Override
    public final Object invoke(final Object argument) {
        switch (this.selector) {
            case 0: {
                // Collects the ids from the first column of every row into a set.
                final SQLiteStatement tableIdCursor = (SQLiteStatement) argument;
                // Duplicates collapse in the set, and a statement with no rows yields an empty
                // set. The statement is stepped but not closed here, so whoever passed it in must
                // close it.
                final SetBuilder tableIds = new SetBuilder<>();
                while (tableIdCursor.step()) {
                    // The long is narrowed to int, keeping the low 32 bits, so 4294967297 becomes
                    // 1 and would merge with a real id 1.
                    tableIds.add((int) tableIdCursor.getLong(0));
                }
                // SetsKt.build finishes the builder and returns it as a read-only Set.
                return SetsKt.build(tableIds);
            }
            case 1: {
                // Unboxing requires a non-null Integer; null throws NullPointerException, and the
                // value is otherwise unused.
                final int ignored = (int) (Integer) argument;
                return Unit.INSTANCE;
            }
            case 2: {
                // Formats a map entry as the quoted key, a colon and the value.
                final Map.Entry entry = (Map.Entry) argument;
                final String table = (String) entry.getKey();
                final JsonElement version = (JsonElement) entry.getValue();
                final StringBuilder sb = new StringBuilder();
                // printQuoted wraps the key in double quotes with JSON escaping, and the value
                // uses the element's own toString, so key tracks with primitive 5 gives
                // "tracks":5.
                StringOpsKt.printQuoted(sb, table);
                sb.append(':');
                sb.append(version);
                return sb.toString();
            }
            case 3: {
                // Inflates the layout and binds its required child views.
                final View root = ((LayoutInflater) argument).inflate(2131558814, null, false);
                // missingViewId is updated before each lookup, so when one fails it still holds
                // that lookup's id and the exception names the first absent view.
                int missingViewId = 2131362924;
                final ShapeImageView shapeImageView = (ShapeImageView) ViewBindings.findChildViewById(root, 2131362924);
                if (shapeImageView != null) {
                    missingViewId = 2131363420;
                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131363420);
                    if (recyclerView != null) {
                        // The root must be a ShapeLinearLayout, or the cast throws
                        // ClassCastException.
                        return new ShapeRecyclerBinding((ShapeLinearLayout) root, recyclerView);
                    }
                }
                // getResourceName turns the id into its full resource name for the message, and
                // throws Resources.NotFoundException if the id is unknown.
                final String missingId = root.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 4: {
                // Inflates the layout and binds its required child views.
                final View root = ((LayoutInflater) argument).inflate(2131558816, null, false);
                // Eight lookups run in order, each only if the one before succeeded. For example,
                // if the first three views exist but 2131363010 is absent, missingViewId is
                // 2131363010 at the throw and the later ids are never searched.
                int missingViewId = 2131362969;
                final ImageFilterView imageFilterView = (ImageFilterView) ViewBindings.findChildViewById(root, 2131362969);
                if (imageFilterView != null) {
                    missingViewId = 2131363005;
                    final LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131363005);
                    if (linearLayoutCompat != null) {
                        missingViewId = 2131363006;
                        final LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131363006);
                        if (linearLayoutCompat2 != null) {
                            missingViewId = 2131363010;
                            final LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131363010);
                            if (linearLayoutCompat3 != null) {
                                missingViewId = 2131363026;
                                final LinearLayoutCompat linearLayoutCompat4 = (LinearLayoutCompat) ViewBindings.findChildViewById(root, 2131363026);
                                if (linearLayoutCompat4 != null) {
                                    missingViewId = 2131363692;
                                    final AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363692);
                                    if (appCompatTextView != null) {
                                        missingViewId = 2131363767;
                                        final AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363767);
                                        if (appCompatTextView2 != null) {
                                            missingViewId = 2131363771;
                                            final AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363771);
                                            if (appCompatTextView3 != null) {
                                                // Views are passed in the order they were looked up,
                                                // after the root is cast to ShapeLinearLayout.
                                                return new ProfileBinding((ShapeLinearLayout) root, imageFilterView, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, linearLayoutCompat4, appCompatTextView, appCompatTextView2, appCompatTextView3);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                final String missingId = root.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 5: {
                // Logs the grant notice event matching the result code.
                final int result = (int) (Integer) argument;
                final boolean launched = SplashActivity.Companion.getMShowSplash();
                // Only codes 1, 2 and 3 log an event; 0, 4 or any other value returns Unit without
                // logging.
                if (result == 1) {
                    AnalyticsLogger.logRemoteEvent("open_grant_notice_show");
                } else if (result == 2) {
                    AnalyticsLogger.logRemoteEvent("open_grant_notice_allow");
                } else if (result == 3) {
                    AnalyticsLogger.logRemoteEvent("open_grant_notice_refuse");
                }
                return Unit.INSTANCE;
            }
            case 6: {
                // Inflates the layout and binds its required child views.
                final View root = ((LayoutInflater) argument).inflate(2131558818, null, false);
                // All three ids must be present or the call throws, and the root must be a
                // FrameLayout for the binding to be built.
                int missingViewId = 2131362425;
                final ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(root, 2131362425);
                if (shapeTextView != null) {
                    missingViewId = 2131362429;
                    final AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131362429);
                    if (appCompatTextView4 != null) {
                        missingViewId = 2131362935;
                        final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, 2131362935);
                        if (appCompatImageView != null) {
                            return new BadgeItemBinding((FrameLayout) root, shapeTextView, appCompatTextView4);
                        }
                    }
                }
                final String missingId = root.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 7: {
                // Reads all queue rows ordered by track_order.
                final SQLiteStatement queueCursor = ((SQLiteConnection) argument).prepare("SELECT * FROM queue_items ORDER BY track_order");
                try {
                    // Column indexes are resolved once before the loop. getColumnIndexOrThrow
                    // fails if the result lacks a named column, so renaming a column breaks this
                    // read at once.
                    final int trackId = SQLiteStatementUtil.getColumnIndexOrThrow(queueCursor, "track_id");
                    final int trackOrder = SQLiteStatementUtil.getColumnIndexOrThrow(queueCursor, "track_order");
                    final int isCurrent = SQLiteStatementUtil.getColumnIndexOrThrow(queueCursor, "is_current");
                    final int lastPosition = SQLiteStatementUtil.getColumnIndexOrThrow(queueCursor, "last_position");
                    final ArrayList queueItems = new ArrayList();
                    while (queueCursor.step()) {
                        // Values go to QueueItemModel positionally as track_order, last_position,
                        // track_id and is_current, an order different from the lookups above.
                        final int firstValue = (int) queueCursor.getLong(trackOrder);
                        final int secondValue = (int) queueCursor.getLong(lastPosition);
                        final long trackIdValue = queueCursor.getLong(trackId);
                        // is_current is stored as an integer; any non-zero value, such as 1 or 2,
                        // reads as true, and 0 reads as false.
                        final boolean isCurrentValue = ((int) queueCursor.getLong(isCurrent)) != 0;
                        queueItems.add(new QueueItemModel(firstValue, secondValue, trackIdValue, isCurrentValue));
                    }
                    // Rows arrive in ascending track_order, and no rows gives an empty list.
                    return queueItems;
                } finally {
                    queueCursor.close();
                }
            }
            case 8: {
                // Reads the tracks with status 0, most recently updated first.
                final SQLiteStatement trackCursor = ((SQLiteConnection) argument).prepare("SELECT * FROM tracks WHERE status = 0 ORDER BY update_date DESC");
                // As with the queue read, the statement is closed in finally, so it is released
                // even when a lookup or a row read throws.
                try {
                    // All 29 columns are resolved by exact name before the first row, coverStatus
                    // included, and any absent column throws before a row is read.
                    final int columnId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "id");
                    final int columnMediaStoreId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "media_store_id");
                    final int columnTitle = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "title");
                    final int columnArtist = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "artist");
                    final int columnPath = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "path");
                    final int columnDuration = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "duration");
                    final int columnAlbum = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "album");
                    final int columnGenre = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "genre");
                    final int columnCoverArt = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "cover_art");
                    final int columnTrackId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "track_id");
                    final int columnDiscNumber = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "disc_number");
                    final int columnFolderName = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "folder_name");
                    final int columnAlbumId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "album_id");
                    final int columnArtistId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "artist_id");
                    final int columnGenreId = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "genre_id");
                    final int columnYear = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "year");
                    final int columnSize = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "size");
                    final int columnDateAdded = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "date_added");
                    final int columnOrderInPlaylist = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "order_in_playlist");
                    final int columnFlags = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "flags");
                    final int columnCoverStatus = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "coverStatus");
                    final int columnStatus = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "status");
                    final int columnCreateData = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "create_data");
                    final int columnUpdateDate = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "update_date");
                    final int columnAttribute1 = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "attribute1");
                    final int columnAttribute2 = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "attribute2");
                    final int columnAttribute3 = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "attribute3");
                    final int columnAttribute4 = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "attribute4");
                    final int columnAttribute5 = SQLiteStatementUtil.getColumnIndexOrThrow(trackCursor, "attribute5");
                    final ArrayList tracks = new ArrayList();
                    while (trackCursor.step()) {
                        // Arguments are passed positionally in the lookup order. disc_number alone
                        // is checked with isNull, so an SQL NULL stays null. Int-typed fields are
                        // narrowed from long, so a duration of 2147483648 would wrap to
                        // -2147483648.
                        tracks.add(new TrackModel(
                            trackCursor.getLong(columnId),
                            trackCursor.getLong(columnMediaStoreId),
                            trackCursor.getText(columnTitle),
                            trackCursor.getText(columnArtist),
                            trackCursor.getText(columnPath),
                            (int) trackCursor.getLong(columnDuration),
                            trackCursor.getText(columnAlbum),
                            trackCursor.getText(columnGenre),
                            trackCursor.getText(columnCoverArt),
                            (int) trackCursor.getLong(columnTrackId),
                            trackCursor.isNull(columnDiscNumber) ? null : (int) trackCursor.getLong(columnDiscNumber),
                            trackCursor.getText(columnFolderName),
                            trackCursor.getLong(columnAlbumId),
                            trackCursor.getLong(columnArtistId),
                            trackCursor.getLong(columnGenreId),
                            (int) trackCursor.getLong(columnYear),
                            trackCursor.getLong(columnSize),
                            (int) trackCursor.getLong(columnDateAdded),
                            (int) trackCursor.getLong(columnOrderInPlaylist),
                            (int) trackCursor.getLong(columnFlags),
                            (int) trackCursor.getLong(columnCoverStatus),
                            (int) trackCursor.getLong(columnStatus),
                            trackCursor.getLong(columnCreateData),
                            trackCursor.getLong(columnUpdateDate),
                            trackCursor.getText(columnAttribute1),
                            trackCursor.getText(columnAttribute2),
                            trackCursor.getText(columnAttribute3),
                            trackCursor.getText(columnAttribute4),
                            trackCursor.getText(columnAttribute5)
                        ));
                    }
                    // No matching rows gives an empty list.
                    return tracks;
                } finally {
                    trackCursor.close();
                }
            }
            case 9: {
                // Unit callback ignoring its Boolean argument.
                final boolean ignored = (boolean) (Boolean) argument;
                return Unit.INSTANCE;
            }
            case 10: {
                // Inflates the layout and binds its required child views.
                final View root = ((LayoutInflater) argument).inflate(2131558810, null, false);
                // Four views are required in this order, and the first absent one is named in the
                // exception. The root must be a ShapeLinearLayout.
                int missingViewId = 2131362419;
                final ShapeTextView shapeTextView2 = (ShapeTextView) ViewBindings.findChildViewById(root, 2131362419);
                if (shapeTextView2 != null) {
                    missingViewId = 2131362425;
                    final ShapeTextView shapeTextView3 = (ShapeTextView) ViewBindings.findChildViewById(root, 2131362425);
                    if (shapeTextView3 != null) {
                        missingViewId = 2131363716;
                        final AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363716);
                        if (appCompatTextView5 != null) {
                            missingViewId = 2131363785;
                            final AppCompatTextView appCompatTextView6 = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363785);
                            if (appCompatTextView6 != null) {
                                return new ShapeTextPairBinding((ShapeLinearLayout) root, shapeTextView2, shapeTextView3, appCompatTextView5, appCompatTextView6);
                            }
                        }
                    }
                }
                final String missingId = root.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            case 11: {
                // Returns the discNumber field unchanged; an argument that is not a TrackModel
                // throws ClassCastException.
                final TrackModel selected = (TrackModel) argument;
                return selected.discNumber;
            }
            default: {
                // The argument must be a Player. When PlayerUtils.seekToPreviousOrLast returns
                // false, SimpleMusicPlayer.actionPending is raised before play is called, so the
                // flag is already set while play runs. When it returns true, nothing else happens.
                final Player source = (Player) argument;
                if (!PlayerUtils.seekToPreviousOrLast(source)) {
                    SimpleMusicPlayer.actionPending = true;
                    source.play();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
