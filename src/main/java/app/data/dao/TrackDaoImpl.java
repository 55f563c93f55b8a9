package app.data.dao;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.actions.GuardedActionDispatcher;
import actions.TrackIdListQuery;
import androidx.lifecycle.g1_2;
import callbacks.ListStatementCallback;
import app.callbacks.MultiActionCallback;
import common.BooleanQueryFunction;
import edit.StatusEditAction;
import app.files.ActionLambda;
import files.FilesQueryFunction;
import files.TrackLoadContinuation;
import files.TrackRefreshContinuation;
import files.TrackScanContinuation;
import files.TrackSyncContinuation;
import jobs.JobQueryFunction;
import app.lyrics.TrackQueryFunction;
import app.main.MultiClickAction;
import app.media3.TrackModel;
import app.callbacks2.PlaybackQueryFunction;
import app.callbacks2.PlayerQueryAction;
import app.callbacks2.WidgetQueryFunction;
import scanner.ScanContinuation;
import service.StatusUpdater;
import widget.WidgetTrackQuery;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Track table access for MusicDao. Every write here passes the flag pair false, true to i4.b_2.c,
 * and every read passes true, false. Methods taking a continuation go through i4.b_2.d instead.
 * Keep the same pairing when adding a method.
 */
public final class TrackDaoImpl implements MusicDao {
    @NotNull
    public final c4.x_2 __db;
    @NotNull
    public final TrackInsertAdapter __insertAdapterOfTrackModel;

    public TrackDaoImpl(@NotNull c4.x_2 __db) {
        this.__db = __db;
        // The adapter is created once and lives as long as this DAO.
        this.__insertAdapterOfTrackModel = new TrackInsertAdapter();
    }

    @Override
    public final void updateTrackDetails(long id, @NotNull String firstValue, @NotNull String secondValue, @NotNull String thirdValue) {
        i4.b_2.c(this.__db, false, true, new TrackDetailsUpdate(id, firstValue, secondValue, thirdValue));
    }

    @Override
    public final Object loadTracks(@NotNull TrackScanContinuation continuation) {
        return i4.b_2.d(this.__db, new JobQueryFunction(3), continuation, true, false);
    }

    @Override
    @NotNull
    public final c4.y_2 observeTrackList() {
        return this.__db.j().b(new String[] {"tracks"}, false, new PlaybackQueryFunction(3));
    }

    @Override
    public final TrackModel getTrackById(long id) {
        return (TrackModel) i4.b_2.c(this.__db, true, false, new TrackByIdQuery(id, 1));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListByNumber(int number) {
        return (List) i4.b_2.c(this.__db, true, false, new TrackListByNumberQuery(number));
    }

    @Override
    public final void updateAlbumTitle(long albumId, @NotNull String album) {
        // Mode 1 of UpdatePlaylistCoverAction renames the album on every track sharing albumId. It
        // touches no playlist despite the class name.
        i4.b_2.c(this.__db, false, true, new UpdatePlaylistCoverAction(album, albumId, 1));
    }

    @Override
    @NotNull
    public final c4.y_2 getTrackByIdFlow(long trackId) {
        return this.__db.j().b(new String[] {"tracks"}, false, new TrackByIdQuery(trackId, 0));
    }

    @Override
    public final void insertTrack(@NotNull TrackModel track) {
        i4.b_2.c(this.__db, false, true, new MultiActionCallback(5, this, track));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListById(long id) {
        return (List) i4.b_2.c(this.__db, true, false, new TrackListByIdQuery(id));
    }

    @Override
    public final TrackModel findTrack(long id) {
        return (TrackModel) i4.b_2.c(this.__db, true, false, new TrackLookupQuery(id, 0));
    }

    @Override
    public final Object getTracksNotInMediaStore(@NotNull ArrayList mediaStoreIds, @NotNull TrackSyncContinuation continuation) {
        // Only status 1 tracks come back, and only those whose media_store_id is absent from the
        // list. For example, ids [10, 11] against stored tracks 10 and 12 return only track 12.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("SELECT * FROM tracks WHERE status = 1 AND media_store_id NOT IN (");
        // The SQL text depends on the list size, so it is rebuilt on every call. The list handed
        // to the callback must be the same one whose size was used here.
        i4.l_2.a(mediaStoreIds.size(), stringBuilder0);
        stringBuilder0.append(")");
        return i4.b_2.d(this.__db, new g1_2(5, stringBuilder0.toString(), mediaStoreIds), continuation, true, false);
    }

    @Override
    @NotNull
    public final List<TrackModel> getAllTracks() {
        return (List) i4.b_2.c(this.__db, true, false, new PlaybackQueryFunction(2));
    }

    @Override
    public final Object loadAllTracks(@NotNull TrackLoadContinuation continuation) {
        return i4.b_2.d(this.__db, new FilesQueryFunction(3), continuation, true, false);
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackPlaylist(long id) {
        return (List) i4.b_2.c(this.__db, true, false, new PlaylistTracksQuery(id, 1));
    }

    @Override
    @NotNull
    public final c4.y_2 observeTrack(long id) {
        return this.__db.j().b(new String[] {"tracks"}, false, new TrackObserveQuery(id, 0));
    }

    @Override
    public final void deleteAllList(@NotNull List<Long> longList) {
        // Removes rows outright, matched by media_store_id rather than id. Compare
        // deleteTrackList, which keeps the rows.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("DELETE FROM tracks WHERE media_store_id IN (");
        i4.l_2.a(longList.size(), stringBuilder0);
        stringBuilder0.append(")");
        i4.b_2.c(this.__db, false, true, new ActionLambda(1, stringBuilder0.toString(), longList));
    }

    @Override
    @NotNull
    public final c4.y_2 getTracks() {
        return this.__db.j().b(new String[] {"tracks"}, false, new PlaybackQueryFunction(4));
    }

    @Override
    public final void insertTrackList(@NotNull ArrayList track) {
        i4.b_2.c(this.__db, false, true, new MultiClickAction(1, this, track));
    }

    @Override
    @NotNull
    public final c4.y_2 observeTracksById(long id) {
        return this.__db.j().b(new String[] {"tracks"}, false, new TracksByIdFlowQuery(id, 1));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListSync() {
        return (List) i4.b_2.c(this.__db, true, false, new TrackQueryFunction(2));
    }

    @Override
    public final void deleteTrackList(@NotNull List<Long> idList) {
        // Despite the name, no row is removed: status is set to 0 and update_date is stamped.
        // Those rows then drop out of every status = 1 query in this class.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("UPDATE tracks SET status = 0, update_date = CURRENT_TIMESTAMP WHERE media_store_id IN (");
        i4.l_2.a(idList.size(), stringBuilder0);
        stringBuilder0.append(")");
        i4.b_2.c(this.__db, false, true, new ListStatementCallback(1, stringBuilder0.toString(), idList));
    }

    @Override
    public final boolean hasTracks() {
        return (Boolean) i4.b_2.c(this.__db, true, false, new BooleanQueryFunction(3));
    }

    @Override
    @NotNull
    public final c4.y_2 searchTrackFlow(@NotNull String text) {
        return this.__db.j().b(new String[] {"tracks"}, false, new TrackSearchQuery(text, 0));
    }

    @Override
    @NotNull
    public final List<TrackModel> getAll() {
        return (List) i4.b_2.c(this.__db, true, false, new PlayerQueryAction(6));
    }

    @Override
    public final int getTotalCount() {
        return ((Number) i4.b_2.c(this.__db, true, false, new TrackCountQuery(0))).intValue();
    }

    @Override
    public final void updateArtist(long artistId, @NotNull String artist, @NotNull ArrayList mediaStoreIds) {
        // artist_id and artist are the first two ? in the statement, ahead of the media_store_id
        // list.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("UPDATE tracks SET artist_id = ?, artist = ? WHERE media_store_id IN (");
        i4.l_2.a(mediaStoreIds.size(), stringBuilder0);
        stringBuilder0.append(")");
        i4.b_2.c(this.__db, false, true, new ArtistListUpdate(stringBuilder0.toString(), artistId, artist, mediaStoreIds));
    }

    @Override
    public final void updateAlbumArtist(long id, @NotNull String value) {
        i4.b_2.c(this.__db, false, true, new AlbumArtistUpdate(value, id));
    }

    @Override
    public final void updateTrackListStatus(@NotNull List longList) {
        // Sets one status on all listed media_store_id rows. Unlike deleteTrackList, update_date
        // is left unchanged.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("UPDATE tracks SET status = ? WHERE media_store_id IN (");
        i4.l_2.a(longList.size(), stringBuilder0);
        stringBuilder0.append(")");
        i4.b_2.c(this.__db, false, true, new GuardedActionDispatcher(3, stringBuilder0.toString(), longList));
    }

    @Override
    @NotNull
    public final c4.y_2 getRecentlyTrackListFlow() {
        return this.__db.j().b(new String[] {"tracks"}, false, new PlayerQueryAction(7));
    }

    @Override
    @NotNull
    public final c4.y_2 observeTracksByName(@NotNull String name) {
        return this.__db.j().b(new String[] {"tracks"}, false, new TracksByNameQuery(name, 0));
    }

    @Override
    public final Object loadTrackList(@NotNull TrackScanContinuation.Resume continuation) {
        return i4.b_2.d(this.__db, new TrackQueryFunction(1), continuation, true, false);
    }

    @Override
    public final Object loadScannedTracks(@NotNull ScanContinuation continuation) {
        return i4.b_2.d(this.__db, new c4.m0_2(8), continuation, true, false);
    }

    @Override
    @NotNull
    public final c4.y_2 observeAllTracks() {
        return this.__db.j().b(new String[] {"tracks"}, false, new WidgetTrackQuery(2));
    }

    @Override
    public final void updateTrackArtist(long id, @NotNull String value) {
        i4.b_2.c(this.__db, false, true, new TrackArtistUpdate(value, id));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksByMediaStoreIds(@NotNull List<Long> mediaStoreIds) {
        // Only status 1 rows are returned, so ids flagged 0 by deleteTrackList are skipped even
        // when listed.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("SELECT * FROM tracks WHERE status = 1 AND media_store_id IN (");
        i4.l_2.a(mediaStoreIds.size(), stringBuilder0);
        stringBuilder0.append(")");
        return (List) i4.b_2.c(this.__db, true, false, new TrackIdListQuery(1, stringBuilder0.toString(), mediaStoreIds));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksById(long id) {
        return (List) i4.b_2.c(this.__db, true, false, new TracksByIdQuery(id, 2));
    }

    @Override
    public final Object updateTrackStatus(int value, @NotNull String text, @NotNull ScanContinuation continuation) {
        Object result = i4.b_2.d(this.__db, new StatusEditAction(value, 2, text), continuation, false, true);
        // The suspended marker must be returned unchanged so the caller suspends. Any finished
        // result is dropped and Unit returned instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void updateAlbum(long albumId, @NotNull String album, @NotNull ArrayList mediaStoreIds) {
        // album_id and album are the first two ? in the statement, ahead of the media_store_id
        // list.
        StringBuilder stringBuilder0 = android.support.v4.media.a_2.k("UPDATE tracks SET album_id = ?, album = ? WHERE media_store_id IN (");
        i4.l_2.a(mediaStoreIds.size(), stringBuilder0);
        stringBuilder0.append(")");
        i4.b_2.c(this.__db, false, true, new AlbumListUpdate(stringBuilder0.toString(), albumId, album, mediaStoreIds));
    }

    @Override
    @NotNull
    public final c4.y_2 observeTrackListForWidget() {
        return this.__db.j().b(new String[] {"tracks"}, false, new WidgetQueryFunction(3));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackPlaylistSync() {
        return (List) i4.b_2.c(this.__db, true, false, new DaoQueryFunction(2));
    }

    @Override
    @NotNull
    public final List<TrackModel> searchTrack(@NotNull String name) {
        return (List) i4.b_2.c(this.__db, true, false, new TrackSearchQuery(name, 1));
    }

    @Override
    public final Object updateStatus(int status, @NotNull StatusUpdater.StatusContinuation continuation) {
        // Same pass-through as updateTrackStatus: the suspended marker goes back as is, anything
        // else becomes Unit.
        Object result = i4.b_2.d(this.__db, new StatusUpdateAction(status), continuation, false, true);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object refreshTracks(@NotNull TrackRefreshContinuation continuation) {
        return i4.b_2.d(this.__db, new JobQueryFunction(4), continuation, true, false);
    }
}
