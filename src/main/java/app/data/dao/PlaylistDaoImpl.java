package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.bulk.BulkWriteAction;
import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import app.listing.ListAllQuery;
import app.lookup.StringArgQuery;
import app.media3.PlayListModel;
import app.playlists.PlaylistRowsQuery;
import app.save.SaveEntityAction;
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
        this.insertAdapter = new PlaylistInsertAdapter();
        this.deleteAdapter = new PlaylistDeleteAdapter();
        new PlaylistUpdateAdapter();
    }

    @Override
    @NotNull
    public final List<PlayListModel> getAll() {
        final ListAllQuery query = new ListAllQuery(4);
        return (List) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final PlayListModel getPlaylistByTitle(@NotNull final String s) {
        final StringArgQuery query = new StringArgQuery(s, 12);
        return (PlayListModel) DBUtil.performBlocking(this.database, true, false, query);
    }

    @Override
    public final void insertAll(@NotNull final ArrayList list) {
        final BulkWriteAction action = new BulkWriteAction(2, this, list);
        DBUtil.performBlocking(this.database, false, true, action);
    }

    @Override
    public final long insertPlaylist(@NotNull final PlayListModel playListModel) {
        final SaveEntityAction action = new SaveEntityAction(4, this, playListModel);
        // The action returns a Number, which is handed back as a long.
        return ((Number) DBUtil.performBlocking(this.database, false, true, action)).longValue();
    }

    @Override
    @NotNull
    public final LiveData observePlaylist(final long id) {
        // Emits the playlist again after each write to playlists. It emits null when the playlist
        // is missing or its status is not 1.
        return this.database.getInvalidationTracker().createFlow(new String[] { "playlists" }, false, new PlaylistTrackQuery(id, 0));
    }

    @Override
    @NotNull
    public final LiveData observePlaylists() {
        return this.database.getInvalidationTracker().createFlow(new String[] { "playlists" }, false, new PlaylistRowsQuery(2));
    }

    @Override
    public final void updatePlaylistCover(final long id, @NotNull final String s) {
        // Playlists with manual_update_cover = 1, or with NULL there, keep their cover after this
        // call.
        final UpdatePlaylistCoverQuery updatePlaylistCoverQuery = new UpdatePlaylistCoverQuery(s, id);
        DBUtil.performBlocking(this.database, false, true, updatePlaylistCoverQuery);
    }

    @Override
    public final void updatePlaylistTitle(final long id, @NotNull final String s) {
        final UpdatePlaylistCoverAction updatePlaylistCoverAction = new UpdatePlaylistCoverAction(s, id, 0);
        DBUtil.performBlocking(this.database, false, true, updatePlaylistCoverAction);
    }
}
