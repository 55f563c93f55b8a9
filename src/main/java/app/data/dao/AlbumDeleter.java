/*
 * Deletes the album row with a given id when invoked with a SQLiteConnection, as the write step
 * that AlbumDaoImpl.deletePlaylist passes to DBUtil.performBlocking.
 */
package app.data.dao;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumDeleter implements Function1 {
    public final long $id;

    public AlbumDeleter(long id) {
        this.$id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        long id = this.$id;
        SQLiteStatement query = ((SQLiteConnection) obj).prepare("DELETE FROM albums WHERE id = ?");
        try {
            query.bindLong(1, id);
            query.step();
            return Unit.INSTANCE;
        } finally {
            query.close();
        }
    }
}
