package app.data.dao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
    public final c4.x_2 db;
    @NotNull
    public final PlaylistTrackInsertAdapter insertAdapter;
    @NotNull
    public final PlaylistTrackUpsertAdapter upsertAdapter;

    public PlaylistTrackDao(@NotNull c4.x_2 db) {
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
        StringBuilder builder = android.support.v4.media.a_2.k("DELETE FROM trackPlayList WHERE playlists_id= ? and track_id IN (");
        // The SQL depends on trackIds.size(), so it is built anew on every call.
        i4.l_2.a(trackIds.size(), builder);
        String sql = builder.append(")").toString();
        DeleteFromPlaylistBlock block = new DeleteFromPlaylistBlock(playlistId, sql, trackIds);
        i4.b_2.c(db, false, true, block);
    }

    @Override
    public final Object findTrackIdsByPlaylist(long playlistId, @NotNull Continuation continuation) {
        // Mode 1 takes the non-album branch of AlbumOrPlaylistQuery. It returns the ids of this
        // playlist's tracks with status 1, highest create_data first.
        AlbumOrPlaylistQuery query = new AlbumOrPlaylistQuery(playlistId, 1);
        return i4.b_2.d(db, query, continuation, true, true);
    }

    @Override
    public final void deleteTracks(@NotNull List<Long> trackIds) {
        // There is no playlist filter, so these tracks are removed from every playlist that holds
        // them.
        StringBuilder builder = android.support.v4.media.a_2.k("DELETE FROM trackPlayList WHERE track_id IN (");
        i4.l_2.a(trackIds.size(), builder);
        String sql = builder.append(")").toString();
        IdListStatementBlock block = new IdListStatementBlock(2, sql, trackIds);
        i4.b_2.c(db, false, true, block);
    }

    @Override
    public final Object loadTracks(long id, @NotNull PlaylistLoadContinuation continuation) {
        PlaylistTrackQueryBlock query = new PlaylistTrackQueryBlock(id, 1);
        return i4.b_2.d(db, query, continuation, true, true);
    }

    @Override
    public final void updateStatusForTracks(int status, @NotNull List trackIds) {
        // The status changes for these tracks in every playlist. findTrackIdsByPlaylist returns
        // only rows left at status 1.
        StringBuilder builder = android.support.v4.media.a_2.k("UPDATE trackPlayList SET status = ? WHERE track_id IN (");
        i4.l_2.a(trackIds.size(), builder);
        String sql = builder.append(")").toString();
        ValueIdListStatementBlock block = new ValueIdListStatementBlock(status, sql, trackIds, 1);
        i4.b_2.c(db, false, true, block);
    }

    @Override
    public final void writePlaylistTrack(long firstId, long secondId) {
        PlaylistTrackWriteBlock block = new PlaylistTrackWriteBlock(firstId, secondId);
        i4.b_2.c(db, false, true, block);
    }

    @Override
    public final Object insertPlaylistTracks(@NotNull ArrayList tracks, @NotNull Continuation continuation) {
        DaoListCall call = new DaoListCall(2, this, tracks);
        Object result = i4.b_2.d(db, call, continuation, false, true);
        // A suspended call hands the marker up; otherwise the result is dropped and Unit is
        // returned.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object insertPlaylistTrack(@NotNull PlaylistTrackEntity track, @NotNull PlaylistTrackContinuation continuation) {
        DaoEntityCall call = new DaoEntityCall(3, this, track);
        return i4.b_2.d(db, call, continuation, false, true);
    }

    @Override
    public final Object queryPlaylistTrack(long firstId, long secondId, @NotNull PlaylistTrackContinuation continuation) {
        PlaylistTrackReadBlock query = new PlaylistTrackReadBlock(firstId, secondId);
        return i4.b_2.d(db, query, continuation, true, false);
    }

    @Override
    @NotNull
    public final c4.y_2 observeAll() {
        return db.j().b(new String[]{"trackPlayList"}, true, new TableFlowBlock(5));
    }

    @Override
    @NotNull
    public final c4.y_2 observeById(long id) {
        return db.j().b(new String[]{"trackPlayList"}, true, new PlaylistTrackFlowBlock(id, 1));
    }
}
