/*
 * Runs one of several one-argument callbacks, chosen by the int given to the constructor. Id 0
 * takes a MediaController and steps playback back. Id 1 stores a Boolean on SplashActivity. Ids 2
 * to 4 each take an open SQLiteConnection, run a query on the tracks table and map every row into
 * a TrackModel list. Any other id returns the track_id values of trackPlayList rows with status 1.
 * Every branch casts its argument, so the caller must pass the type that branch expects, and any
 * failure is rethrown unchanged.
 */
package app.callbacks2;

import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity;
import com.dormerex.musicplayer.mp3.audio.player.receiver.WidgetPlayReceiver;

import app.playback.control.SimpleMusicPlayer;
import app.media3.TrackModel;
import app.playlist4.PlayerUtils;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.media3.session.MediaController;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * As a Function1, one instance can go wherever a one-argument Kotlin lambda is expected; invoke
 * returns Unit for the side-effect branches and an ArrayList for the query branches, so the caller
 * must know which result its id yields.
 */
public final class PlayerQueryAction implements Function1 {
 /**
  * The id is not checked here: any value outside 0 to 4 falls to the default branch, so a wrong id
  * runs the trackPlayList query instead of failing.
  */
 public PlayerQueryAction(int id) {
  this.id = id;
}

/**
 * Final and set once, so each instance runs the same branch on every invoke call.
 */
public final int id;
@Override
public final Object invoke(Object obj) {
   // Anything thrown inside a branch is caught below and rethrown as the same object. That covers
   // a ClassCastException from a wrong argument type and any exception from prepare, step or the
   // column lookups.
   try {
      // Branches 0 and 1 return Unit. Branches 2 to 4 return TrackModel lists, and the default
      // returns a Long list.
      switch (id) {
         case 0: {
            // An argument that is not a MediaController throws ClassCastException here, and it
            // passes out through the outer catch.
            MediaController mediaItemSource = (MediaController) obj;
            int defaultFlag = WidgetPlayReceiver.defaultFlag;
            // The widget's previous: the first item wraps to the last (PlayerUtils), any other steps back.
            if (!PlayerUtils.seekToPreviousOrLast(mediaItemSource)) {
               // Reached only when the helper returns false. The shared static flag is cleared
               // before the controller is asked to step back, so it already reads false when the
               // seek starts.
               SimpleMusicPlayer.actionPending = false;
               mediaItemSource.seekToPreviousMediaItem();
            }
            // Unit signals that this branch runs only for its effect; the caller gets no value
            // back.
            return Unit.INSTANCE;
         }
         case 1: {
            // Each call overwrites the static field, so the last call wins. An argument of any
            // other type throws ClassCastException.
            SplashActivity.resultFlag = (Boolean) obj;
            return Unit.INSTANCE;
         }
         case 2: {
            // The connection is only borrowed: this branch closes the statement it prepares but
            // never the connection itself.
            SQLiteConnection db = (SQLiteConnection) obj;
            // Rows come newest first by create_data, and the list keeps that order. Rows with
            // equal create_data have no defined order because there is no second sort key.
            String sql = "SELECT * FROM tracks ORDER BY create_data DESC";
            // The prepared statement holds resources until closed. The try/finally below closes it
            // on every path, including the normal return and any exception while reading rows.
            SQLiteStatement query = db.prepare(sql);
            try {
               // All 29 column positions are looked up by name once, before any row is read, so
               // the loop reads by index. If a named column is missing from the result,
               // getColumnIndexOrThrow throws and no list is returned.
               int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
               int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "media_store_id");
               int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
               int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist");
               int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "path");
               int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "duration");
               int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album");
               int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre");
               int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "cover_art");
               int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "track_id");
               int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "disc_number");
               int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "folder_name");
               int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album_id");
               int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist_id");
               int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre_id");
               int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "year");
               int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "size");
               int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "date_added");
               int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "order_in_playlist");
               int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "flags");
               int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "coverStatus");
               int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "status");
               int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "create_data");
               int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "update_date");
               int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute1");
               int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute2");
               int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute3");
               int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute4");
               int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute5");
               // Starts empty and stays empty when the table has no rows, so the caller gets an
               // empty list rather than null.
               ArrayList trackList = new ArrayList();
               // step() moves to the next row and returns false after the last one, which ends the
               // loop.
               while (query.step()) {
                  // id is kept as a full 64-bit value. Several later columns are narrowed to int.
                  long id_ = query.getLong(columnIndex);
                  long trackIdCorr = query.getLong(columnIndex2);
                  String trackNameCorr = query.getText(columnIndex3);
                  String artistNameCorr = query.getText(columnIndex4);
                  String filePathCorr = query.getText(columnIndex5);
                  // The stored 64-bit value is narrowed to int. A value of 2147483648 would become
                  // -2147483648, while values up to 2147483647 pass through unchanged.
                  int versionTrack = (int) query.getLong(columnIndex6);
                  String colorsCorr = query.getText(columnIndex7);
                  String query2Corr = query.getText(columnIndex8);
                  String coverArtCorr = query.getText(columnIndex9);
                  int times = (int) query.getLong(columnIndex10);
                  // disc_number is the only column checked for NULL, so it is the only column that
                  // can reach TrackModel as a null Integer.
                  Integer imagePathCorr = query.isNull(columnIndex11) ? null : Integer.valueOf((int) query.getLong(columnIndex11));
                  String nameQuerryCorr = query.getText(columnIndex12);
                  long id_querry2Corr = query.getLong(columnIndex13);
                  long sizeCorr = query.getLong(columnIndex14);
                  long countReqCorr = query.getLong(columnIndex15);
                  int dataCorr = (int) query.getLong(columnIndex16);
                  // The size column is kept as a long with no narrowing, unlike year, date_added
                  // and the flag-like columns around it.
                  long nameColumnCorr = query.getLong(columnIndex17);
                  int idColumnCorr = (int) query.getLong(columnIndex18);
                  int idCorr = (int) query.getLong(columnIndex19);
                  int idElementCorr = (int) query.getLong(columnIndex20);
                  int nameCorr = (int) query.getLong(columnIndex21);
                  int data2Corr = (int) query.getLong(columnIndex22);
                  // create_data is the sort key of this query and is read as a full long.
                  long dataColumnCorr = query.getLong(columnIndex23);
                  long columnDataTypeCorr = query.getLong(columnIndex24);
                  String columnDataTypeCorr2 = query.getText(columnIndex25);
                  String dataTypeColumnCorr = query.getText(columnIndex26);
                  String columnExceptionCorr = query.getText(columnIndex27);
                  String exceptionTypeCorr = query.getText(columnIndex28);
                  String columnCorr = query.getText(columnIndex29);
                  // Values are passed by position, in the same order as the 29 lookups above. If
                  // the TrackModel constructor changes order, this call must change too, because
                  // two swapped arguments of the same type still compile.
                  trackList.add(new TrackModel(id_, trackIdCorr, trackNameCorr, artistNameCorr, filePathCorr, versionTrack, colorsCorr, query2Corr, coverArtCorr, times, imagePathCorr, nameQuerryCorr, id_querry2Corr, sizeCorr, countReqCorr, dataCorr, nameColumnCorr, idColumnCorr, idCorr, idElementCorr, nameCorr, data2Corr, dataColumnCorr, columnDataTypeCorr, columnDataTypeCorr2, dataTypeColumnCorr, columnExceptionCorr, exceptionTypeCorr, columnCorr));
               }
               // Returning inside try still runs the finally block, so the statement is closed
               // before the list reaches the caller.
               return trackList;
            } finally {
               query.close();
            }
         }
         case 3: {
            SQLiteConnection db = (SQLiteConnection) obj;
            // Same mapping as the branch before, but ordered by the size column, largest first.
            // Rows with equal size have no defined order.
            String sql = "SELECT * FROM tracks ORDER BY size DESC ";
            // From here on, the column lookups and row mapping repeat the previous branch line for
            // line. A schema change to tracks must be applied to all three query branches.
            SQLiteStatement query = db.prepare(sql);
            try {
               int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
               int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "media_store_id");
               int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
               int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist");
               int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "path");
               int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "duration");
               int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album");
               int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre");
               int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "cover_art");
               int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "track_id");
               int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "disc_number");
               int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "folder_name");
               int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album_id");
               int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist_id");
               int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre_id");
               int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "year");
               int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "size");
               int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "date_added");
               int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "order_in_playlist");
               int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "flags");
               int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "coverStatus");
               int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "status");
               int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "create_data");
               int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "update_date");
               int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute1");
               int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute2");
               int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute3");
               int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute4");
               int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute5");
               // Empty when tracks has no rows.
               ArrayList trackList = new ArrayList();
               while (query.step()) {
                  long id_ = query.getLong(columnIndex);
                  long trackIdCorr = query.getLong(columnIndex2);
                  String trackNameCorr = query.getText(columnIndex3);
                  String artistNameCorr = query.getText(columnIndex4);
                  String filePathCorr = query.getText(columnIndex5);
                  int versionTrack = (int) query.getLong(columnIndex6);
                  String colorsCorr = query.getText(columnIndex7);
                  String query2Corr = query.getText(columnIndex8);
                  String coverArtCorr = query.getText(columnIndex9);
                  int times = (int) query.getLong(columnIndex10);
                  // As in the first query, only disc_number can be null in the built TrackModel.
                  Integer imagePathCorr = query.isNull(columnIndex11) ? null : Integer.valueOf((int) query.getLong(columnIndex11));
                  String nameQuerryCorr = query.getText(columnIndex12);
                  long id_querry2Corr = query.getLong(columnIndex13);
                  long sizeCorr = query.getLong(columnIndex14);
                  long countReqCorr = query.getLong(columnIndex15);
                  int dataCorr = (int) query.getLong(columnIndex16);
                  long nameColumnCorr = query.getLong(columnIndex17);
                  int idColumnCorr = (int) query.getLong(columnIndex18);
                  int idCorr = (int) query.getLong(columnIndex19);
                  int idElementCorr = (int) query.getLong(columnIndex20);
                  int nameCorr = (int) query.getLong(columnIndex21);
                  int data2Corr = (int) query.getLong(columnIndex22);
                  long dataColumnCorr = query.getLong(columnIndex23);
                  long columnDataTypeCorr = query.getLong(columnIndex24);
                  String columnDataTypeCorr2 = query.getText(columnIndex25);
                  String dataTypeColumnCorr = query.getText(columnIndex26);
                  String columnExceptionCorr = query.getText(columnIndex27);
                  String exceptionTypeCorr = query.getText(columnIndex28);
                  String columnCorr = query.getText(columnIndex29);
                  trackList.add(new TrackModel(id_, trackIdCorr, trackNameCorr, artistNameCorr, filePathCorr, versionTrack, colorsCorr, query2Corr, coverArtCorr, times, imagePathCorr, nameQuerryCorr, id_querry2Corr, sizeCorr, countReqCorr, dataCorr, nameColumnCorr, idColumnCorr, idCorr, idElementCorr, nameCorr, data2Corr, dataColumnCorr, columnDataTypeCorr, columnDataTypeCorr2, dataTypeColumnCorr, columnExceptionCorr, exceptionTypeCorr, columnCorr));
               }
               // The finally block below closes the statement after this return value is computed.
               return trackList;
            } finally {
               query.close();
            }
         }
         case 4: {
            SQLiteConnection db = (SQLiteConnection) obj;
            // Keeps only rows whose status equals 1, newest create_data first. Rows with any other
            // status, or with a NULL status, are left out.
            String sql = "SELECT * FROM tracks WHERE status = 1 ORDER BY create_data DESC";
            // Apart from the WHERE clause, this branch maps rows exactly as the two branches above
            // do.
            SQLiteStatement query = db.prepare(sql);
            try {
               int columnIndex = SQLiteStatementUtil.getColumnIndexOrThrow(query, "id");
               int columnIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "media_store_id");
               int columnIndex3 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "title");
               int columnIndex4 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist");
               int columnIndex5 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "path");
               int columnIndex6 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "duration");
               int columnIndex7 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album");
               int columnIndex8 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre");
               int columnIndex9 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "cover_art");
               int columnIndex10 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "track_id");
               int columnIndex11 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "disc_number");
               int columnIndex12 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "folder_name");
               int columnIndex13 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "album_id");
               int columnIndex14 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "artist_id");
               int columnIndex15 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "genre_id");
               int columnIndex16 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "year");
               int columnIndex17 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "size");
               int columnIndex18 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "date_added");
               int columnIndex19 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "order_in_playlist");
               int columnIndex20 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "flags");
               int columnIndex21 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "coverStatus");
               int columnIndex22 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "status");
               int columnIndex23 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "create_data");
               int columnIndex24 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "update_date");
               int columnIndex25 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute1");
               int columnIndex26 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute2");
               int columnIndex27 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute3");
               int columnIndex28 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute4");
               int columnIndex29 = SQLiteStatementUtil.getColumnIndexOrThrow(query, "attribute5");
               // Empty when no row has status 1.
               ArrayList trackList = new ArrayList();
               while (query.step()) {
                  long id_ = query.getLong(columnIndex);
                  long trackIdCorr = query.getLong(columnIndex2);
                  String trackNameCorr = query.getText(columnIndex3);
                  String artistNameCorr = query.getText(columnIndex4);
                  String filePathCorr = query.getText(columnIndex5);
                  int versionTrack = (int) query.getLong(columnIndex6);
                  String colorsCorr = query.getText(columnIndex7);
                  String query2Corr = query.getText(columnIndex8);
                  String coverArtCorr = query.getText(columnIndex9);
                  int times = (int) query.getLong(columnIndex10);
                  Integer imagePathCorr = query.isNull(columnIndex11) ? null : Integer.valueOf((int) query.getLong(columnIndex11));
                  String nameQuerryCorr = query.getText(columnIndex12);
                  long id_querry2Corr = query.getLong(columnIndex13);
                  long sizeCorr = query.getLong(columnIndex14);
                  long countReqCorr = query.getLong(columnIndex15);
                  int dataCorr = (int) query.getLong(columnIndex16);
                  long nameColumnCorr = query.getLong(columnIndex17);
                  int idColumnCorr = (int) query.getLong(columnIndex18);
                  int idCorr = (int) query.getLong(columnIndex19);
                  int idElementCorr = (int) query.getLong(columnIndex20);
                  int nameCorr = (int) query.getLong(columnIndex21);
                  // Because of the WHERE clause, this value is 1 for every row read in this
                  // branch.
                  int data2Corr = (int) query.getLong(columnIndex22);
                  long dataColumnCorr = query.getLong(columnIndex23);
                  long columnDataTypeCorr = query.getLong(columnIndex24);
                  String columnDataTypeCorr2 = query.getText(columnIndex25);
                  String dataTypeColumnCorr = query.getText(columnIndex26);
                  String columnExceptionCorr = query.getText(columnIndex27);
                  String exceptionTypeCorr = query.getText(columnIndex28);
                  String columnCorr = query.getText(columnIndex29);
                  trackList.add(new TrackModel(id_, trackIdCorr, trackNameCorr, artistNameCorr, filePathCorr, versionTrack, colorsCorr, query2Corr, coverArtCorr, times, imagePathCorr, nameQuerryCorr, id_querry2Corr, sizeCorr, countReqCorr, dataCorr, nameColumnCorr, idColumnCorr, idCorr, idElementCorr, nameCorr, data2Corr, dataColumnCorr, columnDataTypeCorr, columnDataTypeCorr2, dataTypeColumnCorr, columnExceptionCorr, exceptionTypeCorr, columnCorr));
               }
               // The statement is closed in finally before the caller receives the filtered list.
               return trackList;
            } finally {
               query.close();
            }
         }
         // Reached for every id other than 0 to 4, negative ids included.
         default: {
            SQLiteConnection db = (SQLiteConnection) obj;
            // Reads only track_id from trackPlayList, keeping rows with status 1, newest
            // create_data first.
            String sql = "SELECT track_id FROM trackPlayList WHERE status=1 ORDER BY create_data DESC";
            SQLiteStatement query = db.prepare(sql);
            try {
               // Holds boxed Long ids in query order, and stays empty when no row matches.
               ArrayList arrayList = new ArrayList();
               while (query.step()) {
                  // Index 0 is the only column in this SELECT, so no lookup by name is needed.
                  arrayList.add(Long.valueOf(query.getLong(0)));
               }
               return arrayList;
            } finally {
               query.close();
            }
         }
      }
   } catch (Throwable th) {
      // sneakyThrow never returns normally. The throw keyword here only tells the compiler that
      // this path ends, so invoke needs no trailing return.
      throw sneakyThrow(th);
   }
}

// Rethrows any throwable, checked ones included, without wrapping it.
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
   // T is erased, so this cast does nothing at run time. That lets a checked exception leave
   // invoke, which declares none, as the same object.
   throw (T) thrown;
}
}
