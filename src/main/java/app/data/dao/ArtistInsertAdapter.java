package app.data.dao;

import app.media3.ArtistModel;

public final class ArtistInsertAdapter extends c4.e_2 {
   @Override
   public final String b() {
      // nullif(?, 0) turns an id of 0 into NULL, so a new row is not stored with id 0 and the
      // table assigns one.
      return "INSERT OR REPLACE INTO `artists` (`id`,`title`,`album_cnt`,`track_cnt`,`album_art`,`status`,`create_data`,`update_date`,`attribute1`,`attribute2`,`attribute3`,`attribute4`,`attribute5`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
   }

   @Override
   public final void a(l4.d_2 statement, Object o) {
      ArtistModel entity = (ArtistModel) o;
      // Bind positions 1 to 13 follow the column list in b(), and name goes into title. Reordering
      // either side puts values in the wrong columns.
      statement.c(1, entity.id);
      statement.i(2, entity.name);
      statement.c(3, entity.albumCount);
      statement.c(4, entity.trackCount);
      statement.i(5, entity.albumArt);
      statement.c(6, entity.status);
      statement.c(7, entity.createdDate);
      statement.c(8, entity.updateDate);
      statement.i(9, entity.attribute1);
      statement.i(10, entity.attribute2);
      statement.i(11, entity.attribute3);
      statement.i(12, entity.attribute4);
      statement.i(13, entity.attribute5);
   }
}
