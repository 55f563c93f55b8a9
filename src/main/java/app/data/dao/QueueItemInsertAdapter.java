/*
 * Insert adapter for queue_items. createQuery supplies an INSERT OR REPLACE with four
 * placeholders, and bind fills them from a QueueItemModel in the same column order, storing
 * isCurrent as 1 or 0.
 */
package app.data.dao;

import androidx.room.EntityInsertAdapter;
import app.media3.QueueItemModel;
import androidx.sqlite.SQLiteStatement;
import org.jetbrains.annotations.NotNull;

public final class QueueItemInsertAdapter extends EntityInsertAdapter<QueueItemModel> {
  @NotNull
  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `queue_items` (`track_id`,`track_order`,`is_current`,`last_position`) VALUES (?,?,?,?)";
  }

  @Override
  public void bind(@NotNull final SQLiteStatement statement,
      @NotNull final QueueItemModel entity) {
    statement.bindLong(1, entity.trackId);
    statement.bindLong(2, entity.trackOrder);
    final int _tmp = entity.isCurrent ? 1 : 0;
    statement.bindLong(3, _tmp);
    statement.bindLong(4, entity.lastPosition);
  }
}
