/*
 * Implements PlaylistTrackDao2 on a RoomDatabase. Each method builds a small query object or
 * lambda that takes a connection, then hands it to Room's DBUtil: blocking for the void methods,
 * suspending for those that take a Continuation. The two observe methods return LiveData that Room
 * recomputes when trackPlayList changes. The list-based methods build their SQL at call time with
 * one placeholder per id. Two insert adapters are shared by all calls: one aborts on conflict and
 * one replaces.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LiveData;
import app.media3.SongRecord;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * DAO for the trackPlayList table.
 */
public final class PlaylistTrackDao implements PlaylistTrackDao2 {
    @NotNull
    public final androidx.room.RoomDatabase db;
    @NotNull
    public final PlaylistTrackInsertAdapter insertAdapter;
    @NotNull
    public final PlaylistTrackUpsertAdapter upsertAdapter;

    /**
     * Both adapters are created once here and reused by every insert call on this DAO.
     */
    public PlaylistTrackDao(@NotNull androidx.room.RoomDatabase db) {
        this.db = db;
        insertAdapter = new PlaylistTrackInsertAdapter();
        upsertAdapter = new PlaylistTrackUpsertAdapter();
    }

    @Override
    public final void addTracksToPlaylist(@NotNull List<Long> trackIds, long playlistId) {
        // The IN list needs one ? per id, so the SQL text is rebuilt on each call; for three ids
        // it ends with IN (?,?,?). The playlist id, the SQL and the ids then go together to
        // ExecuteIdListQuery.
        StringBuilder builder = new StringBuilder("DELETE FROM trackPlayList WHERE playlists_id= ? and track_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        ExecuteIdListQuery block = new ExecuteIdListQuery(playlistId, sql, trackIds);
        // The flags false, true ask Room for a writable connection inside a transaction, and the
        // call blocks the current thread until it finishes.
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object loadPlaylistTracks(long playlistId, @NotNull Continuation continuation) {
        // Mode 1 selects the playlist branch, so the result is a List of Long track ids, newest
        // first.
        AlbumOrPlaylistQuery query = new AlbumOrPlaylistQuery(playlistId, 1);
        return androidx.room.util.DBUtil.performSuspending(db, true, true, query, continuation);
    }

    @Override
    public final void deleteTracks(@NotNull List<Long> trackIds) {
        StringBuilder builder = new StringBuilder("DELETE FROM trackPlayList WHERE track_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        IdListStatement block = new IdListStatement(sql, trackIds);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object isFavorite(long id, @NotNull Continuation continuation) {
        TrackQuery query = new TrackQuery(id, 1);
        return androidx.room.util.DBUtil.performSuspending(db, true, true, query, continuation);
    }

    @Override
    public final void updateStatus(int status, @NotNull List trackIds) {
        StringBuilder builder = new StringBuilder("UPDATE trackPlayList SET status = ? WHERE track_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        // status fills the slot that playlistId fills in addTracksToPlaylist.
        ExecuteIdListQuery block = new ExecuteIdListQuery(status, sql, trackIds);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final void updateTrackId(long firstId, long secondId) {
        UpdateTrackPlaylistIdQuery block = new UpdateTrackPlaylistIdQuery(firstId, secondId);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object insertAll(@NotNull ArrayList tracks, @NotNull Continuation continuation) {
        kotlin.jvm.functions.Function1 call = connection -> {
            upsertAdapter.insert((androidx.sqlite.SQLiteConnection) connection, tracks);
            return Unit.INSTANCE;
        };
        Object result = androidx.room.util.DBUtil.performSuspending(db, false, true, call, continuation);
        // If Room suspended, the marker is passed up so the coroutine can resume later. Otherwise
        // the write finished at once and the method returns Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insert(@NotNull SongRecord track, @NotNull Continuation continuation) {
        // Uses the abort-on-conflict adapter and returns the row id produced by insertAndReturnId.
        kotlin.jvm.functions.Function1 call = connection -> insertAdapter.insertAndReturnId((androidx.sqlite.SQLiteConnection) connection, track);
        return androidx.room.util.DBUtil.performSuspending(db, false, true, call, continuation);
    }

    @Override
    public final Object removeFromPlaylist(long firstId, long secondId, @NotNull Continuation continuation) {
        TrackPlaylistCountQuery query = new TrackPlaylistCountQuery(firstId, secondId);
        // Unlike the other calls, this one passes true, false: read-only and without a
        // transaction.
        return androidx.room.util.DBUtil.performSuspending(db, true, false, query, continuation);
    }

    @Override
    @NotNull
    public final LiveData observeAll() {
        // Mode 0 with key 0L is used here, and the playlist id with mode 1 in observePlaylist.
        // Room reruns the query whenever trackPlayList is invalidated.
        return db.getInvalidationTracker().createLiveData(new String[]{"trackPlayList"}, true, new PlaylistTrackRowsQuery(0L, 0));
    }

    @Override
    @NotNull
    public final LiveData observePlaylist(long id) {
        return db.getInvalidationTracker().createLiveData(new String[]{"trackPlayList"}, true, new PlaylistTrackRowsQuery(id, 1));
    }
}
