/*
 * Implements the playlist DAO over a Room database. Each data method builds a connection function
 * from Rows, an adapter or a query class and hands it to DBUtil.performBlocking, which runs it on
 * a connection and returns its result, cast back to the declared type. The two observe methods
 * instead give the function to the invalidation tracker, which re-runs it as LiveData whenever the
 * playlists table changes.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.media3.PlayListModel;
import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.room.util.DBUtil;
/**
 * Runs playlist operations through DBUtil. Reads pass the flags true, false and writes pass false,
 * true.
 */
public final class PlaylistDaoImpl implements PlaylistDao2 {
    @NotNull
    public final RoomDatabase database;
    @NotNull
    public final PlaylistDeleteAdapter deleteAdapter;
    @NotNull
    public final PlaylistInsertAdapter insertAdapter;

    public PlaylistDaoImpl(@NotNull RoomDatabase database) {
        super();
        this.database = database;
        // The adapters hold no fields, so one instance of each serves every call.
        this.insertAdapter = new PlaylistInsertAdapter();
        this.deleteAdapter = new PlaylistDeleteAdapter();
        new PlaylistUpdateAdapter();
    }

    @Override
    @NotNull
    public final List<PlayListModel> getAll() {
        final Function1 query = Rows.listQuery("SELECT * FROM playlists WHERE status = 1 ORDER BY update_date DESC", Rows.PLAYLIST);
        // Blocks the calling thread until the query has finished.
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final PlayListModel getPlaylistByName(@NotNull final String s) {
        final Function1 query = Rows.firstQuery("SELECT * FROM playlists WHERE title = ? AND status = 1 COLLATE NOCASE", Rows.PLAYLIST, s);
        return (PlayListModel) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void updatePlaylistTracks(@NotNull final ArrayList list) {
        final Function1 action = connection -> {
            deleteAdapter.insert((SQLiteConnection) connection, list);
            return Unit.INSTANCE;
        };
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    public final long insertPlaylist(@NotNull final PlayListModel playListModel) {
        final Function1 action = connection -> insertAdapter.insertAndReturnId((SQLiteConnection) connection, playListModel);
        // insertAndReturnId yields the row id of the written row, which arrives boxed and is
        // unboxed here through Number.
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
    }

    @Override
    @NotNull
    public final LiveData observePlaylistTracks(final long id) {
        // The false argument means the query is not wrapped in a transaction. The LiveData holds
        // the active playlist with this id, or null, and is refreshed when playlists is
        // invalidated.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "playlists" }, false, new PlaylistTrackQuery(id, 0));
    }

    @Override
    @NotNull
    public final LiveData observePlaylists() {
        // Uses the same statement as getAll, but re-runs it on each change to playlists instead of
        // once.
        return this.database.getInvalidationTracker().createLiveData(new String[] { "playlists" }, false, Rows.listQuery("SELECT * FROM playlists WHERE status = 1 ORDER BY update_date DESC", Rows.PLAYLIST));
    }

    @Override
    public final void updatePlaylistCover(final long id, @NotNull final String s) {
        final UpdatePlaylistCoverQuery updatePlaylistCoverQuery = new UpdatePlaylistCoverQuery(s, id);
        // Runs as a write; rows whose manual_update_cover is 1 are left unchanged.
        DBUtil.performBlocking(this.database, false, true, updatePlaylistCoverQuery);
    }

    @Override
    public final void updatePlaylistTitle(final long id, @NotNull final String s) {
        final Function1 updatePlaylistCoverAction = Rows.writeQuery("UPDATE playlists SET cover_art = ?, manual_update_cover = 1 WHERE id = ?", s, id);
        DBUtil.performBlocking(this.database, false, true, updatePlaylistCoverAction);
    }
}
