/*
 * Runs one of several unrelated callbacks on its argument, picked by the variant fixed at
 * construction. The variants step a media controller to the next item, inflate two layouts into
 * view bindings, log analytics events for result codes, read the artists table or the tracks with
 * status 1, sum all track sizes, or format a bid offer as text. Variants 4 and 8 only return Unit,
 * and any value outside 0 to 8 formats a BidOffer. Each branch casts the argument to its own
 * expected type, so the caller must pair each variant with the right argument. All throwables
 * leave through sneakyThrow unchanged.
 */
package app.callbacks2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.ArtistModel;
import app.media3.TrackModel;
import app.playback.control.SimpleMusicPlayer;
import app.playlist4.PlayerUtils;
import app.ads5.BidOffer;
import app.util.AnalyticsLogger;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import androidx.media3.session.MediaController;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity;
import com.dormerex.musicplayer.mp3.audio.player.receiver.WidgetPlayReceiver;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.binding.ProgressShapeBinding;
import ui.binding.ShapeRecyclerItemBinding;

import androidx.viewbinding.ViewBindings;

/** Groups several unrelated callbacks; {@link #variant} selects which one runs. */
public final class WidgetQueryFunction implements Function1 {
   /**
    * Picks the branch in invoke; values 0 to 8 have their own case, and every other value,
    * negatives included, goes to the BidOffer formatter.
    */
   public final int variant;

   public WidgetQueryFunction(int variant) {
      this.variant = variant;
   }

   /**
    * The result type depends on the variant: Unit, a view binding, a list of models, a nullable
    * Long or a String.
    */
   @Override
   public final Object invoke(Object arg) {
      // One try covers every branch, so any failure is rethrown through sneakyThrow without
      // wrapping.
      try {
         switch (this.variant) {
            case 0: {
               MediaController player = (MediaController) arg;
               // The widget's next: the last item wraps to the first (PlayerUtils), any other steps on.
               if (!PlayerUtils.seekToNextOrFirst(player)) {
                  SimpleMusicPlayer.actionPending = false;
                  player.seekToNextMediaItem();
               }

               return Unit.INSTANCE;
            }
            case 1: {
               // Inflated with no parent and attachToRoot false, so the caller must add the
               // returned binding's root to a container itself.
               View root = ((LayoutInflater) arg).inflate(2131558812, null, false);
               // missingId is set to the ID of each child just before that child is looked up, so
               // the first lookup to fail is the one named in the exception below.
               int missingId = 2131363371;
               // findChildViewById searches the root's descendants for the ID and returns null
               // when no view has it.
               ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, 2131363371);
               if (progressBar != null) {
                  missingId = 2131363676;
                  ShapeTextView actionView = (ShapeTextView) ViewBindings.findChildViewById(root, 2131363676);
                  if (actionView != null) {
                     missingId = 2131363720;
                     AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, 2131363720);
                     if (textView != null) {
                        // Reached only when all three children exist; the root is cast to
                        // ShapeLinearLayout, which throws ClassCastException if the layout's root
                        // is some other view type.
                        return new ProgressShapeBinding((ShapeLinearLayout) root, progressBar, actionView, textView);
                     }
                  }
               }

               // The ID is turned into its resource name so the message names the view; if the
               // progress bar is found but the second child is not, the second child's name is
               // reported.
               String resourceName = root.getResources().getResourceName(missingId);
               throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
               // Same pattern as the previous case but with one required child, so the failing ID
               // is known without a tracking variable.
               View root = ((LayoutInflater) arg).inflate(2131558822, null, false);
               RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, 2131363422);
               if (recyclerView == null) {
                  String resourceName = root.getResources().getResourceName(2131363422);
                  throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
               }

               return new ShapeRecyclerItemBinding((ShapeLinearLayout) root, recyclerView);
            }
            case 3: {
               // Unboxing means a null argument throws NullPointerException.
               int result = (Integer) arg;
               // Reading the field makes sure the activity class is initialised.
               int defaultValue = MainActivity.DEFAULT_VALUE;
               // Negative codes -3, -2 and -1 log the noticeself events later, allow and show;
               // positive codes 1, 2 and 3 log the notice events show, allow and refuse; 0 and any
               // other code log nothing.
               switch (result) {
                  case -3:
                     AnalyticsLogger.logRemoteEvent("home_grant_noticeself_later");
                     break;
                  case -2:
                     AnalyticsLogger.logRemoteEvent("home_grant_noticeself_allow");
                     break;
                  case -1:
                     AnalyticsLogger.logRemoteEvent("home_grant_noticeself_show");
                     break;
                  case 0:
                  default:
                     break;
                  case 1:
                     AnalyticsLogger.logRemoteEvent("home_grant_notice_show");
                     break;
                  case 2:
                     AnalyticsLogger.logRemoteEvent("home_grant_notice_allow");
                     break;
                  case 3:
                     AnalyticsLogger.logRemoteEvent("home_grant_notice_refuse");
               }

               return Unit.INSTANCE;
            }
            // Variants 4 and 8 ignore their argument, null included, and only return Unit.
            case 4:
               return Unit.INSTANCE;
            case 5: {
               // With no ORDER BY, artists come back in whatever order SQLite returns them, so a
               // caller that needs a fixed order must sort the list.
               SQLiteStatement cursor = ((SQLiteConnection) arg).prepare("SELECT * FROM artists");
               ArrayList<ArtistModel> artists;
               try {
                  // Indices are resolved once; a missing column throws before any row is read, and
                  // the finally block still closes the statement.
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                  int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                  int albumCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_cnt");
                  int trackCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_cnt");
                  int albumArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_art");
                  int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                  int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                  int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                  int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                  int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                  int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                  int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                  int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                  // An empty table gives an empty list, never null.
                  artists = new ArrayList<>();

                  while (cursor.step()) {
                     long id = cursor.getLong(idIndex);
                     String title = cursor.getText(titleIndex);
                     // Counts are read as long and narrowed to int by the cast, which keeps the
                     // low 32 bits.
                     int albumCount = (int) cursor.getLong(albumCountIndex);
                     int trackCount = (int) cursor.getLong(trackCountIndex);
                     String albumArt = cursor.getText(albumArtIndex);
                     int status = (int) cursor.getLong(statusIndex);
                     long createDate = cursor.getLong(createDateIndex);
                     long updateDate = cursor.getLong(updateDateIndex);
                     String attribute1 = cursor.getText(attribute1Index);
                     String attribute2 = cursor.getText(attribute2Index);
                     String attribute3 = cursor.getText(attribute3Index);
                     String attribute4 = cursor.getText(attribute4Index);
                     String attribute5 = cursor.getText(attribute5Index);
                     // The argument order must follow the ArtistModel constructor; adjacent String
                     // and long parameters would swap without any error if reordered.
                     artists.add(new ArtistModel(id, title, albumCount, trackCount, albumArt, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                  }
               } finally {
                  cursor.close();
               }

               return artists;
            }
            case 6: {
               // Differs from the track query in PlaybackQueryFunction only by the status = 1
               // filter; rows are still newest first by create_data, and the mapping below must
               // stay in step with that one.
               SQLiteStatement cursor = ((SQLiteConnection) arg).prepare("SELECT * FROM tracks WHERE status = 1 ORDER BY create_data DESC");
               ArrayList<TrackModel> tracks;
               try {
                  int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "id");
                  int mediaStoreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "media_store_id");
                  int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "title");
                  int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist");
                  int pathIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "path");
                  int durationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "duration");
                  int albumIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album");
                  int genreIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre");
                  int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "cover_art");
                  int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "track_id");
                  int discNumberIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "disc_number");
                  int folderNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "folder_name");
                  int albumIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "album_id");
                  int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "artist_id");
                  int genreIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "genre_id");
                  int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "year");
                  int sizeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "size");
                  int dateAddedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "date_added");
                  int orderInPlaylistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "order_in_playlist");
                  int flagsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "flags");
                  int coverStatusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "coverStatus");
                  int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "status");
                  int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "create_data");
                  int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "update_date");
                  int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute1");
                  int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute2");
                  int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute3");
                  int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute4");
                  int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(cursor, "attribute5");
                  tracks = new ArrayList<>();

                  while (cursor.step()) {
                     long id = cursor.getLong(idIndex);
                     long mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                     String title = cursor.getText(titleIndex);
                     String artist = cursor.getText(artistIndex);
                     String path = cursor.getText(pathIndex);
                     int duration = (int) cursor.getLong(durationIndex);
                     String album = cursor.getText(albumIndex);
                     String genre = cursor.getText(genreIndex);
                     String coverArt = cursor.getText(coverArtIndex);
                     int trackId = (int) cursor.getLong(trackIdIndex);
                     Integer discNumber;
                     // disc_number keeps NULL as null; every other column is read directly.
                     if (cursor.isNull(discNumberIndex)) {
                        discNumber = null;
                     } else {
                        discNumber = (int) cursor.getLong(discNumberIndex);
                     }

                     String folderName = cursor.getText(folderNameIndex);
                     long albumId = cursor.getLong(albumIdIndex);
                     long artistId = cursor.getLong(artistIdIndex);
                     long genreId = cursor.getLong(genreIdIndex);
                     int year = (int) cursor.getLong(yearIndex);
                     long size = cursor.getLong(sizeIndex);
                     int dateAdded = (int) cursor.getLong(dateAddedIndex);
                     int orderInPlaylist = (int) cursor.getLong(orderInPlaylistIndex);
                     int flags = (int) cursor.getLong(flagsIndex);
                     int coverStatus = (int) cursor.getLong(coverStatusIndex);
                     int status = (int) cursor.getLong(statusIndex);
                     long createDate = cursor.getLong(createDateIndex);
                     long updateDate = cursor.getLong(updateDateIndex);
                     String attribute1 = cursor.getText(attribute1Index);
                     String attribute2 = cursor.getText(attribute2Index);
                     String attribute3 = cursor.getText(attribute3Index);
                     String attribute4 = cursor.getText(attribute4Index);
                     String attribute5 = cursor.getText(attribute5Index);
                     // Same argument order as the TrackModel constructor and as the other track
                     // reader; a mismatch between the two would give different models for the same
                     // row.
                     tracks.add(new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                  }
               } finally {
                  cursor.close();
               }

               return tracks;
            }
            case 7: {
               // An aggregate SUM always yields one row; over an empty table, or when every size
               // is NULL, that row holds NULL.
               SQLiteStatement cursor = ((SQLiteConnection) arg).prepare("SELECT SUM(size) FROM tracks");

               Long totalSize;
               try {
                  // A missing row and a NULL sum both map to null, so callers get null, not 0, for
                  // an empty table; for sizes 100 and 250 the result is 350.
                  if (cursor.step() && !cursor.isNull(0)) {
                     totalSize = cursor.getLong(0);
                  } else {
                     totalSize = null;
                  }
               } finally {
                  cursor.close();
               }

               return totalSize;
            }
            case 8:
               return Unit.INSTANCE;
            default: {
               // Builds a label of the form adUnitId-networkName-placementKey(FORMAT): price.
               BidOffer offer = (BidOffer) arg;
               StringBuilder builder = new StringBuilder();
               builder.append(offer.getAdUnitId());
               builder.append('-');
               builder.append(offer.getNetworkName());
               builder.append('-');
               builder.append(offer.getPlacementKey());
               builder.append('(');
               String format;
               // Priorities 1 to 6 pick a format name and any other value prints UNKNOWN; ad unit
               // u1, network n, placement p and priority 3, for example, give u1-n-p(NATIVE):
               // followed by the price.
               switch (offer.getPriority()) {
                  case 1:
                     format = "BANNER";
                     break;
                  case 2:
                     format = "INTERSTITIAL";
                     break;
                  case 3:
                     format = "NATIVE";
                     break;
                  case 4:
                     format = "REWARDED";
                     break;
                  case 5:
                     format = "APP_OPEN_AD";
                     break;
                  case 6:
                     format = "REWARDED_INTERSTITIAL";
                     break;
                  default:
                     format = "UNKNOWN";
               }

               builder.append(format);
               builder.append("): ");
               // The price comes last, straight after the colon and space, with nothing following
               // it.
               builder.append(offer.getPrice());
               return builder.toString();
            }
         }
      } catch (Throwable throwable) {
         // The throwable is rethrown as is; the throw keyword only satisfies the compiler, since
         // sneakyThrow never returns.
         throw sneakyThrow(throwable);
      }
   }

   /** Rethrows any throwable without declaring it. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased at runtime, so
      // checked exceptions pass through without being declared.
      throw (T) thrown;
   }
}
