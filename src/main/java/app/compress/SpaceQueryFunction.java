package app.compress;


import androidx.room.RoomDatabase;
import androidx.lifecycle.Transformations;
import app.library.ListSorter;
import model.AlbumEntity;
import model.HistoryEntity;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;
import com.dormerex.musicplayer.mp3.audio.player.function.space.SpaceManageActivity;

import i4.ColumnLookup;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
/**
 * kind selects the read: 0 only unboxes an Integer, 1 lists albums, 2 lists recent history, any
 * other value builds a sorted observed list from a sort Integer.
 */
public final class SpaceQueryFunction implements Function1 {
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
          int defaultId = SpaceManageActivity.DEFAULT_ID;
          return Unit.INSTANCE;
        }
        case 1: {
          // Only albums with at least one track and status 1 are returned.
          SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
              "SELECT * FROM albums WHERE track_cnt > 0 AND status = 1");
          ArrayList<AlbumEntity> list;
          try {
            // Column indexes are resolved once, before the loop; a missing column throws before
            // any row is read.
            int idIndex = ColumnLookup.getIndexOrThrow(statement, "id");
            int artistIndex = ColumnLookup.getIndexOrThrow(statement, "artist");
            int titleIndex = ColumnLookup.getIndexOrThrow(statement, "title");
            int coverArtIndex = ColumnLookup.getIndexOrThrow(statement, "cover_art");
            int yearIndex = ColumnLookup.getIndexOrThrow(statement, "year");
            int trackCountIndex = ColumnLookup.getIndexOrThrow(statement, "track_cnt");
            int artistIdIndex = ColumnLookup.getIndexOrThrow(statement, "artist_id");
            int dateAddedIndex = ColumnLookup.getIndexOrThrow(statement, "date_added");
            int statusIndex = ColumnLookup.getIndexOrThrow(statement, "status");
            int createDateIndex = ColumnLookup.getIndexOrThrow(statement, "create_data");
            int updateDateIndex = ColumnLookup.getIndexOrThrow(statement, "update_date");
            int attribute1Index = ColumnLookup.getIndexOrThrow(statement, "attribute1");
            int attribute2Index = ColumnLookup.getIndexOrThrow(statement, "attribute2");
            int attribute3Index = ColumnLookup.getIndexOrThrow(statement, "attribute3");
            int attribute4Index = ColumnLookup.getIndexOrThrow(statement, "attribute4");
            int attribute5Index = ColumnLookup.getIndexOrThrow(statement, "attribute5");
            list = new ArrayList<>();
            // An empty result gives an empty list, never null.
            while (statement.step()) {
              long id = statement.getLong(idIndex);
              String artist = statement.getText(artistIndex);
              String title = statement.getText(titleIndex);
              String coverArt = statement.getText(coverArtIndex);
              // Year, track count, date added and status are narrowed to int, so values beyond int
              // range wrap.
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
              list.add(new AlbumEntity(id, artist, title, coverArt, year, trackCount, artistId, dateAdded,
                  status, createDate, updateDate, attribute1, attribute2, attribute3, attribute4, attribute5));
            }
          } finally {
            // Closed in finally, so the statement is released even when a read throws.
            statement.close();
          }
          return list;
        }
        case 2: {
          SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
              "SELECT * FROM trackHistory WHERE status = 1  ORDER BY start_time DESC LIMIT 100");
          ArrayList<HistoryEntity> list;
          try {
            int idIndex = ColumnLookup.getIndexOrThrow(statement, "id");
            int trackIdIndex = ColumnLookup.getIndexOrThrow(statement, "track_id");
            int statusIndex = ColumnLookup.getIndexOrThrow(statement, "status");
            int createDateIndex = ColumnLookup.getIndexOrThrow(statement, "create_data");
            int updateDateIndex = ColumnLookup.getIndexOrThrow(statement, "update_date");
            int startTimeIndex = ColumnLookup.getIndexOrThrow(statement, "start_time");
            int stopTimeIndex = ColumnLookup.getIndexOrThrow(statement, "stop_time");
            int attribute1Index = ColumnLookup.getIndexOrThrow(statement, "attribute1");
            int attribute2Index = ColumnLookup.getIndexOrThrow(statement, "attribute2");
            int attribute3Index = ColumnLookup.getIndexOrThrow(statement, "attribute3");
            int attribute4Index = ColumnLookup.getIndexOrThrow(statement, "attribute4");
            int attribute5Index = ColumnLookup.getIndexOrThrow(statement, "attribute5");
            list = new ArrayList<>();
            while (statement.step()) {
              // Only id is checked for NULL and may come back as null; the other columns are read
              // with no null check.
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
              list.add(new HistoryEntity(id, trackId, status, createDate, updateDate, startTime, stopTime,
                  attribute1, attribute2, attribute3, attribute4, attribute5));
            }
          } finally {
            // Closed in finally, so the statement is released even when a read throws.
            statement.close();
          }
          return list;
        }
        default: {
          // Here the argument is a sort value, not a connection.
          int sort = (Integer) connection;
          boolean firstRun = MyApp.sFirstRun;
          // Nothing is queried here; the result wraps the database's observeAll source with a
          // ListSorter for this sort.
          return h1_2.a(RoomDatabase.getInstance(MyApp.Companion.getInstance()).observeAll(), new ListSorter(sort));
        }
      }
    } catch (Throwable thrown) {
      // Every failure, checked or not, is rethrown as is, never wrapped.
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site and the cast is erased, so the original
    // throwable is thrown unchanged; the return type only lets callers write throw.
    throw (T) thrown;
  }
}
