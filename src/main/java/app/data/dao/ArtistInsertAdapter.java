/*
 * Supplies Room's insert adapter for artists: an INSERT OR REPLACE statement with 13 placeholders
 * and a binder that copies one ArtistModel into them.
 */
package app.data.dao;

import app.media3.ArtistModel;

public final class ArtistInsertAdapter extends androidx.room.EntityInsertAdapter {
   @Override
   protected final String createQuery() {
      // nullif(?, 0) turns an id of 0 into NULL, and a row whose key already exists is replaced
      // rather than making the insert fail.
      return "INSERT OR REPLACE INTO `artists` (`id`,`title`,`album_cnt`,`track_cnt`,`album_art`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   protected final void bind(androidx.sqlite.SQLiteStatement statement, Object o) {
      // Placeholder positions follow the column list one for one, so adding or reordering a column
      // means changing both places.
      ArtistModel entity = (ArtistModel) o;
      statement.bindLong(1, entity.id);
      statement.bindText(2, entity.name);
      statement.bindLong(3, entity.albumCount);
      statement.bindLong(4, entity.trackCount);
      statement.bindText(5, entity.albumArt);
      statement.bindLong(6, entity.status);
      statement.bindLong(7, entity.createdDate);
      statement.bindLong(8, entity.updateDate);
      statement.bindText(9, entity.attribute1);
      statement.bindText(10, entity.attribute2);
      statement.bindText(11, entity.attribute3);
      statement.bindText(12, entity.attribute4);
      statement.bindText(13, entity.attribute5);
   }
}
