/*
 * Provides one function object whose queryType, fixed at construction, picks one of several
 * unrelated jobs on each call. Three jobs are read queries on a SQLite connection that map every
 * row into a list of TrackModel or TrackRecord. The others inflate a player bar into a
 * PlayerBarBinding, test for null, or consume a Boolean and return Unit. The input's type must
 * match queryType, and an input of the wrong type fails at its cast. Each query closes its
 * statement in a finally block, so the statement is released whether all rows load or an exception
 * escapes.
 */
package app.lyrics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.frame.arch.view.shapeview.ShapeLinearLayout;
import com.frame.arch.view.shapeview.ShapeTextView;

import i4.j_2;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.media3.TrackModel;
import app.media3.TrackRecord;

import ui.binding.PlayerBarBinding;

/**
 * Implements the raw Function1, so callers get an Object back and must cast it themselves.
 * Depending on queryType, the result is Unit, a List, a PlayerBarBinding or a Boolean.
 */
public final class TrackQueryFunction implements Function1 {
   /**
    * Set once in the constructor. Values 0 through 5 have their own cases, and any other value
    * behaves like case 0.
    */
   public final int queryType;

   public TrackQueryFunction(int queryType) {
      this.queryType = queryType;
   }

   @Override
   public final Object invoke(Object input) {
      // The catch only rethrows the same Throwable, so every exception reaches the caller
      // unchanged.
      try {
      switch(this.queryType) {
      // Unboxing requires a non-null Boolean: null throws a NullPointerException and any other
      // type throws a ClassCastException. The Boolean's value itself is ignored.
      case 0:
         ((Boolean)input).booleanValue();
         return Unit.INSTANCE;
      case 1:
         androidx.sqlite.SQLiteConnection db1 = (androidx.sqlite.SQLiteConnection)input;
         // Loads every tracks row whose size column is greater than 10485760. The query has no
         // ORDER BY, so rows come back in whatever order the database gives.
         androidx.sqlite.SQLiteStatement cursor = db1.prepare("SELECT * FROM tracks WHERE size > 10485760");
         try {
            // j_2.c is called once per column name before the loop. Each returned int is then
            // reused as the column argument of getLong, isNull and f0 on every row.
            int idIndex = j_2.c(cursor, "id");
            int mediaStoreIdIndex = j_2.c(cursor, "media_store_id");
            int titleIndex = j_2.c(cursor, "title");
            int artistIndex = j_2.c(cursor, "artist");
            int pathIndex = j_2.c(cursor, "path");
            int durationIndex = j_2.c(cursor, "duration");
            int albumIndex = j_2.c(cursor, "album");
            int genreIndex = j_2.c(cursor, "genre");
            int coverArtIndex = j_2.c(cursor, "cover_art");
            int trackIdIndex = j_2.c(cursor, "track_id");
            int discNumberIndex = j_2.c(cursor, "disc_number");
            int folderNameIndex = j_2.c(cursor, "folder_name");
            int albumIdIndex = j_2.c(cursor, "album_id");
            int artistIdIndex = j_2.c(cursor, "artist_id");
            int genreIdIndex = j_2.c(cursor, "genre_id");
            int yearIndex = j_2.c(cursor, "year");
            int sizeIndex = j_2.c(cursor, "size");
            int dateAddedIndex = j_2.c(cursor, "date_added");
            int orderInPlaylistIndex = j_2.c(cursor, "order_in_playlist");
            int flagsIndex = j_2.c(cursor, "flags");
            int coverStatusIndex = j_2.c(cursor, "coverStatus");
            int statusIndex = j_2.c(cursor, "status");
            int createDataIndex = j_2.c(cursor, "create_data");
            int updateDateIndex = j_2.c(cursor, "update_date");
            int attribute1Index = j_2.c(cursor, "attribute1");
            int attribute2Index = j_2.c(cursor, "attribute2");
            int attribute3Index = j_2.c(cursor, "attribute3");
            int attribute4Index = j_2.c(cursor, "attribute4");
            int attribute5Index = j_2.c(cursor, "attribute5");
            // Raw ArrayList of TrackModel. If q0 returns false on its first call, this list is
            // returned empty.
            ArrayList result = new ArrayList();

            // The loops have no other exit: each pass maps one row, and the method returns the
            // list the first time q0 returns false. Case 1 therefore never falls through into case
            // 2.
            while(true) {
               while(true) {
                  if (!cursor.q0()) {
                     return result;
                  }

                  long rowId = cursor.getLong(idIndex);
                  long mediaStoreId = cursor.getLong(mediaStoreIdIndex);
                  String title = cursor.f0(titleIndex);
                  String artistName = cursor.f0(artistIndex);
                  String path = cursor.f0(pathIndex);
                  // Numeric columns passed to TrackModel as int are read with getLong and narrowed
                  // by casts like this one.
                  int duration = (int)cursor.getLong(durationIndex);
                  String album = cursor.f0(albumIndex);
                  String genre = cursor.f0(genreIndex);
                  String coverArt = cursor.f0(coverArtIndex);
                  int trackId = (int)cursor.getLong(trackIdIndex);
                  // disc_number is the only column in this mapping checked with isNull. An SQL
                  // NULL becomes a null Integer instead of being read through getLong.
                  Integer discNumber = !cursor.isNull(discNumberIndex) ? (int)cursor.getLong(discNumberIndex) : null;
                  String folderName = cursor.f0(folderNameIndex);
                  long albumId = cursor.getLong(albumIdIndex);
                  long artistId = cursor.getLong(artistIdIndex);
                  long genreId = cursor.getLong(genreIdIndex);
                  int year = (int)cursor.getLong(yearIndex);
                  long size = cursor.getLong(sizeIndex);
                  int dateAdded = (int)cursor.getLong(dateAddedIndex);
                  int orderInPlaylist = (int)cursor.getLong(orderInPlaylistIndex);
                  int flags = (int)cursor.getLong(flagsIndex);
                  int coverStatus = (int)cursor.getLong(coverStatusIndex);
                  int status = (int)cursor.getLong(statusIndex);
                  long createData = cursor.getLong(createDataIndex);
                  long updateDate = cursor.getLong(updateDateIndex);
                  String attribute1 = cursor.f0(attribute1Index);
                  String attribute2 = cursor.f0(attribute2Index);
                  String attribute3 = cursor.f0(attribute3Index);
                  String attribute4 = cursor.f0(attribute4Index);
                  String attribute5 = cursor.f0(attribute5Index);
                  // The arguments follow the same order as the column lookups above. Adding a
                  // column means adding it to the lookups, the reads and this call in matching
                  // positions.
                  TrackModel item = new TrackModel(rowId, mediaStoreId, title, artistName, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createData, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
                  result.add(item);
               }
            }
         } finally {
            // Runs after the return as well as on any exception, so the statement is closed on
            // every exit from this case.
            cursor.close();
         }
      case 2:
         androidx.sqlite.SQLiteConnection db0 = (androidx.sqlite.SQLiteConnection)input;
         // Uses the same row mapping as case 1, but keeps only rows with status 1 and a
         // coverStatus other than 2 or 3, newest create_data first. For example, a status 1 row
         // with coverStatus 0 is kept, while one with coverStatus 3 is dropped.
         androidx.sqlite.SQLiteStatement cursor0 = db0.prepare("SELECT * FROM tracks WHERE status = 1 AND coverStatus != 2 AND coverStatus != 3 ORDER BY create_data DESC");
         try {
            // The lookups and reads below mirror case 1 line for line, so any change to how tracks
            // rows are mapped must be made in both cases.
            int idIndex = j_2.c(cursor0, "id");
            int mediaStoreIdIndex = j_2.c(cursor0, "media_store_id");
            int titleIndex = j_2.c(cursor0, "title");
            int artistIndex = j_2.c(cursor0, "artist");
            int pathIndex = j_2.c(cursor0, "path");
            int durationIndex = j_2.c(cursor0, "duration");
            int albumIndex = j_2.c(cursor0, "album");
            int genreIndex = j_2.c(cursor0, "genre");
            int coverArtIndex = j_2.c(cursor0, "cover_art");
            int trackIdIndex = j_2.c(cursor0, "track_id");
            int discNumberIndex = j_2.c(cursor0, "disc_number");
            int folderNameIndex = j_2.c(cursor0, "folder_name");
            int albumIdIndex = j_2.c(cursor0, "album_id");
            int artistIdIndex = j_2.c(cursor0, "artist_id");
            int genreIdIndex = j_2.c(cursor0, "genre_id");
            int yearIndex = j_2.c(cursor0, "year");
            int sizeIndex = j_2.c(cursor0, "size");
            int dateAddedIndex = j_2.c(cursor0, "date_added");
            int orderInPlaylistIndex = j_2.c(cursor0, "order_in_playlist");
            int flagsIndex = j_2.c(cursor0, "flags");
            int coverStatusIndex = j_2.c(cursor0, "coverStatus");
            int statusIndex = j_2.c(cursor0, "status");
            int createDataIndex = j_2.c(cursor0, "create_data");
            int updateDateIndex = j_2.c(cursor0, "update_date");
            int attribute1Index = j_2.c(cursor0, "attribute1");
            int attribute2Index = j_2.c(cursor0, "attribute2");
            int attribute3Index = j_2.c(cursor0, "attribute3");
            int attribute4Index = j_2.c(cursor0, "attribute4");
            int attribute5Index = j_2.c(cursor0, "attribute5");
            ArrayList result0 = new ArrayList();

            while(true) {
               while(true) {
                  // As in case 1, this return is the only normal exit, so case 2 never falls into
                  // case 3.
                  if (!cursor0.q0()) {
                     return result0;
                  }

                  long rowId = cursor0.getLong(idIndex);
                  long mediaStoreId = cursor0.getLong(mediaStoreIdIndex);
                  String title = cursor0.f0(titleIndex);
                  String artistName = cursor0.f0(artistIndex);
                  String path = cursor0.f0(pathIndex);
                  int duration = (int)cursor0.getLong(durationIndex);
                  String album = cursor0.f0(albumIndex);
                  String genre = cursor0.f0(genreIndex);
                  String coverArt = cursor0.f0(coverArtIndex);
                  int trackId = (int)cursor0.getLong(trackIdIndex);
                  Integer discNumber = !cursor0.isNull(discNumberIndex) ? (int)cursor0.getLong(discNumberIndex) : null;
                  String folderName = cursor0.f0(folderNameIndex);
                  long albumId = cursor0.getLong(albumIdIndex);
                  long artistId = cursor0.getLong(artistIdIndex);
                  long genreId = cursor0.getLong(genreIdIndex);
                  int year = (int)cursor0.getLong(yearIndex);
                  long size = cursor0.getLong(sizeIndex);
                  int dateAdded = (int)cursor0.getLong(dateAddedIndex);
                  int orderInPlaylist = (int)cursor0.getLong(orderInPlaylistIndex);
                  int flags = (int)cursor0.getLong(flagsIndex);
                  int coverStatus = (int)cursor0.getLong(coverStatusIndex);
                  int status = (int)cursor0.getLong(statusIndex);
                  long createData = cursor0.getLong(createDataIndex);
                  long updateDate = cursor0.getLong(updateDateIndex);
                  String attribute1 = cursor0.f0(attribute1Index);
                  String attribute2 = cursor0.f0(attribute2Index);
                  String attribute3 = cursor0.f0(attribute3Index);
                  String attribute4 = cursor0.f0(attribute4Index);
                  String attribute5 = cursor0.f0(attribute5Index);
                  TrackModel item0 = new TrackModel(rowId, mediaStoreId, title, artistName, path, duration, album, genre, coverArt, trackId, discNumber, folderName, albumId, artistId, genreId, year, size, dateAdded, orderInPlaylist, flags, coverStatus, status, createData, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5);
                  result0.add(item0);
               }
            }
         } finally {
            cursor0.close();
         }
      case 3:
         androidx.sqlite.SQLiteConnection db = (androidx.sqlite.SQLiteConnection)input;
         // Reads at most 100 trackHistory rows with status 1, latest start_time first. If more
         // rows qualify, the LIMIT drops the older ones.
         androidx.sqlite.SQLiteStatement cursor1 = db.prepare("SELECT * FROM trackHistory WHERE status = 1 ORDER BY start_time DESC LIMIT 100");
         try {
            int idIndex = j_2.c(cursor1, "id");
            int trackIdIndex = j_2.c(cursor1, "track_id");
            int statusIndex = j_2.c(cursor1, "status");
            int createDataIndex = j_2.c(cursor1, "create_data");
            int updateDateIndex = j_2.c(cursor1, "update_date");
            int startTimeIndex = j_2.c(cursor1, "start_time");
            int stopTimeIndex = j_2.c(cursor1, "stop_time");
            int attribute1Index = j_2.c(cursor1, "attribute1");
            int attribute2Index = j_2.c(cursor1, "attribute2");
            int attribute3Index = j_2.c(cursor1, "attribute3");
            int attribute4Index = j_2.c(cursor1, "attribute4");
            int attribute5Index = j_2.c(cursor1, "attribute5");
            ArrayList result1 = new ArrayList();

            while(true) {
               while(true) {
                  // This return is the only normal exit, so case 3 never reaches case 4.
                  if (!cursor1.q0()) {
                     return result1;
                  }

                  // The id column is the only one read as a nullable Long here. A NULL id gives a
                  // TrackRecord with a null rowId, while every other numeric column goes straight
                  // through getLong.
                  Long rowId = !cursor1.isNull(idIndex) ? cursor1.getLong(idIndex) : null;
                  long trackId = cursor1.getLong(trackIdIndex);
                  int status = (int)cursor1.getLong(statusIndex);
                  long createData = cursor1.getLong(createDataIndex);
                  long updateDate = cursor1.getLong(updateDateIndex);
                  long startTime = cursor1.getLong(startTimeIndex);
                  long stopTime = cursor1.getLong(stopTimeIndex);
                  String attribute1 = cursor1.f0(attribute1Index);
                  String attribute2 = cursor1.f0(attribute2Index);
                  String attribute3 = cursor1.f0(attribute3Index);
                  String attribute4 = cursor1.f0(attribute4Index);
                  String attribute5 = cursor1.f0(attribute5Index);
                  // The arguments follow the order of the twelve column lookups above.
                  TrackRecord item1 = new TrackRecord(rowId, trackId, status, createData, updateDate, startTime, stopTime, attribute1, attribute2, attribute3, attribute4, attribute5);
                  result1.add(item1);
               }
            }
         } finally {
            // Closes the history statement on the normal return and on any exception.
            cursor1.close();
         }
      case 4:
         // Here the input must be a LayoutInflater. The layout is inflated with no parent and not
         // attached, so the returned root is not yet in any view hierarchy.
         LayoutInflater inflater = (LayoutInflater)input;
         View root = inflater.inflate(2131559110, null, false);
         // id is updated before each lookup, so when a lookup returns null it still holds the ID
         // that just failed.
         int id = 2131362419;
         ShapeTextView artist = (ShapeTextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362419);
         if (artist != null) {
            id = 2131362425;
            ShapeTextView lyricsText = (ShapeTextView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131362425);
            if (lyricsText != null) {
               id = 2131363874;
               AppCompatImageView nextButton = (AppCompatImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, 2131363874);
               if (nextButton != null) {
                  // The binding is built only when all three children are found. The root is cast
                  // to ShapeLinearLayout, so a root of any other type throws a ClassCastException
                  // here.
                  return new PlayerBarBinding((ShapeLinearLayout)root, artist, lyricsText, nextButton);
               }
            }
         }

         // id holds the first view that could not be found
         String id2 = root.getResources().getResourceName(id);
         // getResourceName turns the numeric ID into its resource name, which goes into the
         // exception message.
         throw new NullPointerException("Missing required view with ID: ".concat(id2));
      case 5:
         // Returns a boxed Boolean that is true only for a null input. Any non-null object of any
         // type gives false.
         return input == null;
      // Any queryType outside 0 to 5 lands here and acts exactly like case 0: it unboxes the input
      // and returns Unit.
      default:
         ((Boolean)input).booleanValue();
         return Unit.INSTANCE;
      }
      } catch (Throwable t) {
         throw t;
      }
   }
}
