/*
 * Data access for the queue_items table behind PlayQueue. Each method runs its SQL through
 * DBUtil.performBlocking on the given database and blocks the caller. Writes pass one flag pair
 * (false, true) and reads the other (true, false). Every prepared statement is closed in a finally
 * block, so it is released even when binding or step throws. Reads turn rows into QueueItemModel
 * by column index.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import app.media3.QueueItemModel;
import androidx.room.util.DBUtil;
import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.SQLiteStatement;
import org.jetbrains.annotations.NotNull;

public final class QueueDaoImpl implements PlayQueue {
  @NotNull
  public final RoomDatabase database;

  @NotNull
  public final QueueItemInsertAdapter insertionAdapter;

  public QueueDaoImpl(@NotNull RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new QueueItemInsertAdapter();
  }

  /**
   * Every item goes through the adapter's INSERT OR REPLACE, so a row conflicting on a unique key
   * is overwritten. Rows whose tracks are absent from the list are not removed by this call.
   */
  @Override
  public void setQueue(@NotNull final ArrayList tracks) {
    DBUtil.performBlocking(database, false, true, _connection -> {
      insertionAdapter.insert(_connection, tracks);
      return null;
    });
  }

  @Override
  public void removeTrack(final long trackId) {
    final String _query = "DELETE FROM queue_items WHERE track_id = ?";
    DBUtil.performBlocking(database, false, true, _connection -> {
      // Statement parameter indices start at 1, not 0.
      final SQLiteStatement _stmt = _connection.prepare(_query);
      try {
        _stmt.bindLong(1, trackId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });

  }

  @Override
  public void updateLastPosition(final int position, final long trackId) {
    final String _query = "UPDATE queue_items SET last_position = ? WHERE track_id = ?";
    DBUtil.performBlocking(database, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_query);
      try {
        _stmt.bindLong(1, position);
        _stmt.bindLong(2, trackId);
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });

  }

  @Override
  public void clearQueue() {
    final String _query = "DELETE FROM queue_items";
    DBUtil.performBlocking(database, false, true, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_query);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });

  }

  /**
   * Rows come back ordered by track_order ascending. An empty table gives an empty list, not null.
   */
  @Override
  @NotNull
  public List<QueueItemModel> getAll() {
    final String _query = "SELECT * FROM queue_items ORDER BY track_order ASC";
    return DBUtil.performBlocking(database, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_query);
      try {
        final List<QueueItemModel> allEntries = new ArrayList<>();
        while (_stmt.step()) {
          final QueueItemModel _entry;
          // Columns are read by position in the SELECT * order: 0 becomes the long argument, 1 and
          // 3 are narrowed to int, and 2 becomes the boolean, where any nonzero value is true.
          final boolean tmp = (int) (_stmt.getLong(2)) != 0;
          _entry = new QueueItemModel((int) (_stmt.getLong(1)), (int) (_stmt.getLong(3)), _stmt.getLong(0), tmp);
          allEntries.add(_entry);
        }
        return allEntries;
      } finally {
        _stmt.close();
      }
    });

  }

  /**
   * Only the first row is read. When no row has is_current = 1, the result is null.
   */
  @Override
  public QueueItemModel getCurrent() {
    final String _query = "SELECT * FROM queue_items WHERE is_current = 1 LIMIT 1";
    return DBUtil.performBlocking(database, true, false, _connection -> {
      final SQLiteStatement _stmt = _connection.prepare(_query);
      try {
        final QueueItemModel _result;
        if (_stmt.step()) {
          final boolean tmp = (int) (_stmt.getLong(2)) != 0;
          _result = new QueueItemModel((int) (_stmt.getLong(1)), (int) (_stmt.getLong(3)), _stmt.getLong(0), tmp);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });

  }

  /**
   * Runs an ArtistTrackQuery built from trackId and 1, with the same flags as the other writes.
   */
  @Override
  public void updateIndex(final long trackId) {
    DBUtil.performBlocking(database, false, true, new ArtistTrackQuery(trackId, 1));
  }
}
