package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

import binding.ValueIdListStatementBlock;
import calls.DaoEntityCall;
import calls.DaoListCall;
import mapping.TableFlowBlock;
import model.PlaylistTrackEntity;
import query.IdListStatementBlock;
import repository.PlaylistLoadContinuation;
import repository.PlaylistTrackContinuation;

/**
 * DAO for the trackPlayList table.
 */
public final class PlaylistTrackDao implements PlaylistTrackDataSource {
    @NotNull
    public final androidx.room.RoomDatabase db;
    @NotNull
    public final PlaylistTrackInsertAdapter insertAdapter;
    @NotNull
    public final PlaylistTrackUpsertAdapter upsertAdapter;

    public PlaylistTrackDao(@NotNull androidx.room.RoomDatabase db) {
        this.db = db;
        // Both adapters write the same row layout; insertAdapter fails on a clashing key, while
        // upsertAdapter replaces the existing row.
        insertAdapter = new PlaylistTrackInsertAdapter();
        upsertAdapter = new PlaylistTrackUpsertAdapter();
    }

    @Override
    public final void removeTracksFromPlaylist(@NotNull List<Long> trackIds, long playlistId) {
        // Only the given playlist loses these tracks, and the same track ids stay in any other
        // playlist.
        StringBuilder builder = new StringBuilder("DELETE FROM trackPlayList WHERE playlists_id= ? and track_id IN (");
        // The SQL depends on trackIds.size(), so it is built anew on every call.
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        DeleteFromPlaylistBlock block = new DeleteFromPlaylistBlock(playlistId, sql, trackIds);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object findTrackIdsByPlaylist(long playlistId, @NotNull bk.c_2 continuation) {
        // Mode 1 takes the non-album branch of AlbumOrPlaylistQuery. It returns the ids of this
        // playlist's tracks with status 1, highest create_data first.
        AlbumOrPlaylistQuery query = new AlbumOrPlaylistQuery(playlistId, 1);
        return androidx.room.util.DBUtil.performSuspending(db, true, true, query, continuation);
    }

    @Override
    public final void deleteTracks(@NotNull List<Long> trackIds) {
        // There is no playlist filter, so these tracks are removed from every playlist that holds
        // them.
        StringBuilder builder = new StringBuilder("DELETE FROM trackPlayList WHERE track_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        IdListStatementBlock block = new IdListStatementBlock(2, sql, trackIds);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object loadTracks(long id, @NotNull PlaylistLoadContinuation continuation) {
        PlaylistTrackQueryBlock query = new PlaylistTrackQueryBlock(id, 1);
        return androidx.room.util.DBUtil.performSuspending(db, true, true, query, continuation);
    }

    @Override
    public final void updateStatusForTracks(int status, @NotNull List trackIds) {
        // The status changes for these tracks in every playlist. findTrackIdsByPlaylist returns
        // only rows left at status 1.
        StringBuilder builder = new StringBuilder("UPDATE trackPlayList SET status = ? WHERE track_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(builder, trackIds.size());
        String sql = builder.append(")").toString();
        ValueIdListStatementBlock block = new ValueIdListStatementBlock(status, sql, trackIds, 1);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final void writePlaylistTrack(long firstId, long secondId) {
        PlaylistTrackWriteBlock block = new PlaylistTrackWriteBlock(firstId, secondId);
        androidx.room.util.DBUtil.performBlocking(db, false, true, block);
    }

    @Override
    public final Object insertPlaylistTracks(@NotNull ArrayList tracks, @NotNull bk.i_2 continuation) {
        DaoListCall call = new DaoListCall(2, this, tracks);
        Object result = androidx.room.util.DBUtil.performSuspending(db, false, true, call, continuation);
        // A suspended call hands the marker up; otherwise the result is dropped and Unit is
        // returned.
        if (result == ak.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertPlaylistTrack(@NotNull PlaylistTrackEntity track, @NotNull PlaylistTrackContinuation continuation) {
        DaoEntityCall call = new DaoEntityCall(3, this, track);
        return androidx.room.util.DBUtil.performSuspending(db, false, true, call, continuation);
    }

    @Override
    public final Object queryPlaylistTrack(long firstId, long secondId, @NotNull PlaylistTrackContinuation continuation) {
        PlaylistTrackReadBlock query = new PlaylistTrackReadBlock(firstId, secondId);
        return androidx.room.util.DBUtil.performSuspending(db, true, false, query, continuation);
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeAll() {
        return db.getInvalidationTracker().createLiveData(new String[]{"trackPlayList"}, true, new TableFlowBlock(5));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeById(long id) {
        return db.getInvalidationTracker().createLiveData(new String[]{"trackPlayList"}, true, new PlaylistTrackFlowBlock(id, 1));
    }
}
