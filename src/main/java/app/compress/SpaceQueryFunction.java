/*
 * Runs one of several data operations, picked by the kind given at construction, and reads the
 * single argument differently for each kind. Kinds 1 and 2 read rows from an SQLite connection
 * into lists of album records and play-history records. Kind 0 only unboxes an Integer and returns
 * Unit. Any other kind treats the argument as a sort value and returns history data observed
 * through LiveData and reordered by ListSorter. Any throwable from these paths is rethrown
 * unchanged.
 */
package app.compress;


import androidx.room.RoomDatabase;
import androidx.lifecycle.Transformations;
import app.library.ListSorter;
import app.playlist4.DaoAccessors;
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlaylistSourcesKt;
import app.media3.AlbumModel;
import app.media3.TrackRecord;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;

import androidx.room.util.SQLiteStatementUtil;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
public final class SpaceQueryFunction implements Function1 {
  /**
   * Picks the branch in invoke; 0, 1 and 2 have their own cases and every other value falls to the
   * LiveData branch.
   */
  public final int kind;

  public SpaceQueryFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object connection) {
    try {
      switch (kind) {
        case 0: {
          ((Integer) connection).intValue();
          return Unit.INSTANCE;
        }
        case 1: {
          // Only albums with at least one track and status 1 are read. The statement must be
          // closed, and the finally block does this even when a column lookup or a row read
          // throws.
          SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
              "SELECT * FROM albums WHERE track_cnt > 0 AND status = 1");
          ArrayList<AlbumModel> list;
          try {
            // Columns are found by name, so the column order of SELECT * does not matter. A
            // missing column makes getColumnIndexOrThrow throw before any row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int artistIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist");
            int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int coverArtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "cover_art");
            int yearIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int trackCountIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_cnt");
            int artistIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "artist_id");
            int dateAddedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "date_added");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
            int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
            int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
            int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
            int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
            int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
            int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
            list = new ArrayList<>();
            // step moves one row per call and returns false after the last row, so an empty result
            // gives an empty list, not null.
            while (statement.step()) {
              long id = statement.getLong(idIndex);
              String artist = statement.getText(artistIndex);
              String title = statement.getText(titleIndex);
              String coverArt = statement.getText(coverArtIndex);
              // Integer columns are narrowed with an int cast, which keeps the low 32 bits; for
              // example, 4294967297 becomes 1.
              int year = (int) statement.getLong(yearIndex);
              int trackCount = (int) statement.getLong(trackCountIndex);
              long artistId = statement.getLong(artistIdIndex);
              int dateAdded = (int) statement.getLong(dateAddedIndex);
              int status = (int) statement.getLong(statusIndex);
              long createDate = statement.getLong(createDateIndex);
              long updateDate = statement.getLong(updateDateIndex);
              String attribute1 = statement.getText(attribute1Index);
              String attribute2 = statement.getText(attribute2Index);
              String attribute3 = statement.getText(attribute3Index);
              String attribute4 = statement.getText(attribute4Index);
              String attribute5 = statement.getText(attribute5Index);
              list.add(new AlbumModel(id, artist, title, coverArt, year, trackCount, artistId, dateAdded,
                  status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
            }
          } finally {
            statement.close();
          }
          return list;
        }
        case 2: {
          SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
              "SELECT * FROM trackHistory WHERE status = 1  ORDER BY start_time DESC LIMIT 100");
          ArrayList<TrackRecord> list;
          try {
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int trackIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "track_id");
            int statusIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int createDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "create_data");
            int updateDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "update_date");
            int startTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "start_time");
            int stopTimeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stop_time");
            int attribute1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute1");
            int attribute2Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute2");
            int attribute3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute3");
            int attribute4Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute4");
            int attribute5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "attribute5");
            list = new ArrayList<>();
            while (statement.step()) {
              // id is the only column here read as nullable: SQL NULL becomes a null Long, while
              // the other integer columns go straight through getLong.
              Long id = statement.isNull(idIndex) ? null : Long.valueOf(statement.getLong(idIndex));
              long trackId = statement.getLong(trackIdIndex);
              int status = (int) statement.getLong(statusIndex);
              long createDate = statement.getLong(createDateIndex);
              long updateDate = statement.getLong(updateDateIndex);
              long startTime = statement.getLong(startTimeIndex);
              long stopTime = statement.getLong(stopTimeIndex);
              String attribute1 = statement.getText(attribute1Index);
              String attribute2 = statement.getText(attribute2Index);
              String attribute3 = statement.getText(attribute3Index);
              String attribute4 = statement.getText(attribute4Index);
              String attribute5 = statement.getText(attribute5Index);
              list.add(new TrackRecord(id, trackId, status, createDate, updateDate, startTime, stopTime,
                  attribute1, attribute2, attribute3, attribute4, attribute5));
            }
          } finally {
            statement.close();
          }
          return list;
        }
        default: {
          // Here the argument is an Integer sort value given to ListSorter, which the map applies
          // to each value emitted by the history DAO's observeAll.
          int sort = (Integer) connection;
          boolean firstRun = MyApp.sFirstRun;
          // Transformations.map returns a new LiveData that applies the mapper on the main thread
          // each time the source emits, so nothing is mapped until it is observed.
          return Transformations.map(PlaylistSourcesKt.observeAll(DaoAccessors.getHistoryDao(MyApp.Companion.getInstance())), new ListSorter(sort));
        }
      }
    } catch (Throwable thrown) {
      // sneakyThrow never returns; writing throw in front tells the compiler this path ends.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast is unchecked and the original throwable propagates as it is, with
    // its own type and stack trace.
    throw (T) thrown;
  }
}
