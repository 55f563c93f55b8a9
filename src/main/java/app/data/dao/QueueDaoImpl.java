package app.data.dao;

import app.common.AppDatabase;
import app.media3.QueueItemModel;
import i4.RoomExecutor;
import java.util.ArrayList;
import java.util.List;
import l4.DatabaseCursor;
import org.jetbrains.annotations.NotNull;

/**
 * Room-style DAO over the queue_items table. Each statement is prepared, run and closed inside a
 * single RoomExecutor call.
 */
public final class QueueDaoImpl implements PlayQueue {
  @NotNull
  public final AppDatabase database;

  @NotNull
  public final QueueItemInsertAdapter insertionAdapter;

  public QueueDaoImpl(@NotNull AppDatabase database) {
    this.database = database;
    this.insertionAdapter = new QueueItemInsertAdapter();
  }

  @Override
  public void setQueue(@NotNull final ArrayList<QueueItemModel> tracks) {
    RoomExecutor.execute(database, false, true, _connection -> {
      insertionAdapter.insert(_connection, tracks);
      return null;
    });
  }

  @Override
  public void removeTrack(final long trackId) {
    // Removes every row with this track id. If no row matches, nothing changes.
    final String _query = "DELETE FROM queue_items WHERE track_id = ?";
    RoomExecutor.execute(database, false, true, _connection -> {
      final DatabaseCursor _stmt = _connection.prepare(_query);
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
    // If no row has this track id, nothing is updated and nothing fails.
    final String _query = "UPDATE queue_items SET last_position = ? WHERE track_id = ?";
    RoomExecutor.execute(database, false, true, _connection -> {
      final DatabaseCursor _stmt = _connection.prepare(_query);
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
    RoomExecutor.execute(database, false, true, _connection -> {
      final DatabaseCursor _stmt = _connection.prepare(_query);
      try {
        _stmt.step();
        return null;
      } finally {
        _stmt.close();
      }
    });

  }

  @Override
  @NotNull
  public List<QueueItemModel> getAll() {
    final String _query = "SELECT * FROM queue_items ORDER BY track_order ASC";
    return RoomExecutor.execute(database, true, false, _connection -> {
      final DatabaseCursor _stmt = _connection.prepare(_query);
      try {
        // Columns are read by index, so they rely on the table order track_id, track_order,
        // is_current, last_position under SELECT *. Every value is narrowed from long to int.
        final List<QueueItemModel> allEntries = new ArrayList<>();
        while (_stmt.step()) {
          final QueueItemModel _entry;
          _entry = new QueueItemModel();
          _entry.trackId = (int) (_stmt.getLong(0));
          _entry.trackOrder = (int) (_stmt.getLong(1));
          // Any nonzero stored value reads as true.
          final boolean tmp = (int) (_stmt.getLong(2)) != 0;
          _entry.isCurrent = tmp;
          _entry.lastPosition = (int) (_stmt.getLong(3));
          allEntries.add(_entry);
        }
        return allEntries;
      } finally {
        _stmt.close();
      }
    });

  }

  @Override
  public QueueItemModel getCurrent() {
    // Returns null when no row is current. If several rows are flagged, LIMIT 1 picks one without
    // a defined order.
    final String _query = "SELECT * FROM queue_items WHERE is_current = 1 LIMIT 1";
    return RoomExecutor.execute(database, true, false, _connection -> {
      final DatabaseCursor _stmt = _connection.prepare(_query);
      try {
        final QueueItemModel _result;
        if (_stmt.step()) {
          _result = new QueueItemModel();
          _result.trackId = (int) (_stmt.getLong(0));
          _result.trackOrder = (int) (_stmt.getLong(1));
          final boolean tmp = (int) (_stmt.getLong(2)) != 0;
          _result.isCurrent = tmp;
          _result.lastPosition = (int) (_stmt.getLong(3));
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });

  }
}
