/*
 * Runs one of four unrelated callbacks on its argument, picked by the variant fixed at
 * construction. Variant 0 toggles a media controller between play and pause. Variant 1 logs an
 * analytics event for a result code. Variant 2 applies and stores a song sort choice. Any other
 * value reads every row of the tracks table into TrackModel objects. Each branch casts the
 * argument to the type it expects, so a mismatched argument fails with ClassCastException, and
 * everything thrown inside invoke leaves through sneakyThrow.
 */
package app.callbacks2;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;
import com.dormerex.musicplayer.mp3.audio.player.receiver.WidgetPlayReceiver;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;
import app.library.NumberLiveDataHolder;
import app.media3.TrackModel;
import androidx.media3.session.MediaController;
import app.playback.control.SimpleMusicPlayer;
import prefs.PreferenceStore;
import app.util.AnalyticsLogger;
import app.util.SongCache;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.playlist4.PlayerUtils;

/** Groups several unrelated callbacks; {@link #variant} selects which one runs. */
public final class PlaybackQueryFunction implements Function1 {
   /**
    * Set once at construction and read by the switch in invoke; every value other than 0, 1 and 2,
    * negatives included, falls into the database query branch.
    */
   public final int variant;

   public PlaybackQueryFunction(int variant) {
      this.variant = variant;
   }

   /**
    * Returns Unit for variants 0 to 2 and an ArrayList of TrackModel for every other variant, so a
    * caller must know which variant it built before using the result.
    */
   @Override
   public final Object invoke(Object arg) {
      // One try covers the whole switch, so any failure, checked or not, is rethrown unchanged
      // through sneakyThrow.
      try {
         switch (this.variant) {
            case 0: {
               MediaController player = (MediaController) arg;
               // The flag is cleared before the controller is touched, whichever way the toggle
               // goes.
               SimpleMusicPlayer.actionPending = false;
               // The decision rests on PlayerUtils, not on the controller's own state: when it
               // reports not playing, play is requested, otherwise pause, so each call flips the
               // state once.
               if (!PlayerUtils.isActuallyPlaying(player)) {
                  player.play();
               } else {
                  player.pause();
               }

               return Unit.INSTANCE;
            }
            case 1: {
               // The Integer is unboxed, so a null argument throws NullPointerException here.
               int result = (Integer) arg;
               // Reading the field makes sure the activity class is initialised.
               boolean splashState = SplashActivity.Companion.getMShowSplash();
               // Only codes 1, 2 and 3 produce an event; any other code logs nothing and still
               // returns Unit.
               switch (result) {
                  case 1:
                     AnalyticsLogger.logRemoteEvent("open_grant_media_show");
                     break;
                  case 2:
                     AnalyticsLogger.logRemoteEvent("open_grant_media_allow");
                     break;
                  case 3:
                     AnalyticsLogger.logRemoteEvent("open_grant_media_refuse");
                     break;
                  default:
                     break;
               }

               return Unit.INSTANCE;
            }
            case 2: {
               int sortType = (Integer) arg;
               // Only 0 and 1 are acted on; a value of 2, for example, fails both tests and leaves
               // the LiveData and the stored value untouched.
               if (sortType != 0) {
                  if (sortType == 1) {
                     // Observers of the shared LiveData get the new value first, then the same
                     // value is written under the key song_sort_type.
                     NumberLiveDataHolder.intLiveData.setValue(1);
                     SongCache.INSTANCE.getClass();
                     PreferenceStore.INSTANCE.getClass();
                     PreferenceStore.putInt(1, "song_sort_type");
                  }
               } else {
                  // Same two steps as for 1 but with 0, so the LiveData and the stored preference
                  // hold the same value.
                  NumberLiveDataHolder.intLiveData.setValue(0);
                  SongCache.INSTANCE.getClass();
                  PreferenceStore.INSTANCE.getClass();
                  PreferenceStore.putInt(0, "song_sort_type");
               }

               return Unit.INSTANCE;
            }
            default: {
               // Rows come newest first by create_data; this statement is owned here and closed in
               // the finally block even if a column lookup or a read throws.
               SQLiteStatement cursor = ((SQLiteConnection) arg).prepare("SELECT * FROM tracks ORDER BY create_data DESC ");
               ArrayList<TrackModel> tracks;
               try {
                  // Each column index is resolved once before the loop; getColumnIndexOrThrow
                  // throws if the table lacks any named column, so a schema mismatch fails here
                  // and not as misplaced values.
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
                  // An empty table yields an empty list, never null.
                  tracks = new ArrayList<>();

                  // step moves to the next row on each call and returns false once the rows run
                  // out, which ends the loop.
                  while (cursor.step()) {
                     long id = cursor.getLong(idIndex);
                     long mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                     String title = cursor.getText(titleIndex);
                     String artist = cursor.getText(artistIndex);
                     String path = cursor.getText(pathIndex);
                     // Integer columns are read as long and narrowed by the cast, which keeps only
                     // the low 32 bits.
                     int duration = (int) cursor.getLong(durationIndex);
                     String album = cursor.getText(albumIndex);
                     String genre = cursor.getText(genreIndex);
                     String coverArt = cursor.getText(coverArtIndex);
                     int trackId = (int) cursor.getLong(trackIdIndex);
                     Integer discNumber;
                     // disc_number is the only column tested for NULL, so an absent disc number
                     // stays null in the model instead of becoming a number.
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
                     // The argument order must match the TrackModel constructor exactly: several
                     // neighbouring parameters share a type and would be swapped without any
                     // error.
                     tracks.add(new TrackModel(id, mediaStoreId, title, artist, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
                  }
               } finally {
                  cursor.close();
               }

               return tracks;
            }
         }
      } catch (Throwable throwable) {
         // The original throwable itself is rethrown, not a wrapper, so callers catch the same
         // type that was raised.
         throw sneakyThrow(throwable);
      }
   }

   /** Rethrows any throwable without declaring it. */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased at runtime and T is inferred as RuntimeException at the call
      // site, so checked exceptions pass undeclared; the method never returns normally, and its
      // return type only lets callers write throw before the call.
      throw (T) thrown;
   }
}
