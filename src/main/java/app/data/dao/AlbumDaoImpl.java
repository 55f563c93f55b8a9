/*
 * Implements PlaylistDao over the albums table of a Room database, so each playlist method reads
 * or writes album rows. Blocking methods hand a function of a SQLiteConnection to
 * DBUtil.performBlocking, which runs it on a connection and returns its result to the caller. The
 * observe methods instead give such a function to the invalidation tracker, which reruns it
 * whenever the albums table changes. Writes go either through the shared AlbumInsertAdapter or
 * through the one-shot AlbumDeleter and AlbumTrackCountUpdater functions.
 */
package app.data.dao;

import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import app.media3.AlbumModel;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumDaoImpl implements PlaylistDao {
    public final RoomDatabase __db;
    /**
     * One adapter serves both insert methods, so its INSERT OR REPLACE statement and column order
     * apply to every write of whole rows.
     */
    public final AlbumInsertAdapter __insertAdapterOfAlbumModel;

    public AlbumDaoImpl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfAlbumModel = new AlbumInsertAdapter();
    }

    @Override // app.data.dao.PlaylistDao
    public final LiveData observePlaylists() {
        // The LiveData recomputes the list whenever the albums table is invalidated; only rows
        // with a positive track count and status 1 are listed.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"albums"}, false, Rows.listQuery("SELECT * FROM albums WHERE track_cnt > 0 AND status = 1", Rows.ALBUM));
    }

    @Override // app.data.dao.PlaylistDao
    public final List<AlbumModel> getPlaylists() {
        // Reads pass true, false to DBUtil.execute and writes pass false, true; new methods
        // should follow the same pairing.
        return (List) DBUtil.performBlocking(this.__db, true, false, Rows.listQuery("SELECT * FROM albums WHERE track_cnt > 0 AND status = 1", Rows.ALBUM));
    }

    @Override // app.data.dao.PlaylistDao
    public final void insertPlaylists(List<AlbumModel> list) {
        // Runs writable and inside a transaction, so the whole list is written in one transaction.
        DBUtil.performBlocking(this.__db, false, true, (Function1) connection -> {
            this.__insertAdapterOfAlbumModel.insert((SQLiteConnection) connection, list);
            return Unit.INSTANCE;
        });
    }

    @Override // app.data.dao.PlaylistDao
    public final AlbumModel getPlaylistById(long id) {
        return (AlbumModel) DBUtil.performBlocking(this.__db, true, false, new AlbumOrPlaylistQuery(id, 0));
    }

    @Override // app.data.dao.PlaylistDao
    public final LiveData observePlaylistById(long id) {
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"albums"}, false, new AlbumByIdQuery(id));
    }

    @Override // app.data.dao.PlaylistDao
    public final List<AlbumModel> getPlaylistsForTrack(long id) {
        // The id is matched against artist_id, so this returns the albums of an artist that have
        // at least one track, whatever their status.
        return (List) DBUtil.performBlocking(this.__db, true, false, Rows.listQuery("SELECT * FROM albums WHERE artist_id = ? AND track_cnt > 0", Rows.ALBUM, id));
    }

    @Override // app.data.dao.PlaylistDao
    public final void deletePlaylist(long id) {
        DBUtil.performBlocking(this.__db, false, true, new AlbumDeleter(id));
    }

    @Override // app.data.dao.PlaylistDao
    public final AlbumModel getPlaylistByName(String name) {
        // Unlike the list queries, this does not require a positive track count; only the title
        // and status 1 are matched.
        return (AlbumModel) DBUtil.performBlocking(this.__db, true, false, Rows.firstQuery("SELECT * FROM albums WHERE title = ? AND status = 1", Rows.ALBUM, name));
    }

    @Override // app.data.dao.PlaylistDao
    public final long insertPlaylist(AlbumModel albumModel) {
        // The row id from insertAndReturnId comes back boxed and is unboxed here; a model id of 0
        // is sent as NULL by the adapter's nullif.
        return ((Number) DBUtil.performBlocking(this.__db, false, true, (Function1) connection -> this.__insertAdapterOfAlbumModel.insertAndReturnId((SQLiteConnection) connection, albumModel))).longValue();
    }

    @Override // app.data.dao.PlaylistDao
    public final void updatePlaylistStatus(int trackCount, long id) {
        // Only track_cnt of the row with this id changes; the first argument is written as the new
        // count and the status column is left as it is.
        DBUtil.performBlocking(this.__db, false, true, new AlbumTrackCountUpdater(trackCount, id));
    }
}
