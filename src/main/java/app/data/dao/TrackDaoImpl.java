package app.data.dao;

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
    public final androidx.room.RoomDatabase __db;
    @NotNull
    public final TrackInsertAdapter __insertAdapterOfTrackModel;

    public TrackDaoImpl(@NotNull androidx.room.RoomDatabase __db) {
        this.__db = __db;
        // The adapter is created once and lives as long as this DAO.
        this.__insertAdapterOfTrackModel = new TrackInsertAdapter();
    }

    @Override
    public final void updateTrackDetails(long id, @NotNull String firstValue, @NotNull String secondValue, @NotNull String thirdValue) {
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new TrackDetailsUpdate(id, firstValue, secondValue, thirdValue));
    }

    @Override
    public final Object loadTracks(@NotNull TrackScanContinuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new JobQueryFunction(3), continuation);
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeTrackList() {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new PlaybackQueryFunction(3));
    }

    @Override
    public final TrackModel getTrackById(long id) {
        return (TrackModel) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackByIdQuery(id, 1));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListByNumber(int number) {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackListByNumberQuery(number));
    }

    @Override
    public final void updateAlbumTitle(long albumId, @NotNull String album) {
        // Mode 1 of UpdatePlaylistCoverAction renames the album on every track sharing albumId. It
        // touches no playlist despite the class name.
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new UpdatePlaylistCoverAction(album, albumId, 1));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData getTrackByIdFlow(long trackId) {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new TrackByIdQuery(trackId, 0));
    }

    @Override
    public final void insertTrack(@NotNull TrackModel track) {
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new MultiActionCallback(5, this, track));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListById(long id) {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackListByIdQuery(id));
    }

    @Override
    public final TrackModel findTrack(long id) {
        return (TrackModel) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackLookupQuery(id, 0));
    }

    @Override
    public final Object getTracksNotInMediaStore(@NotNull ArrayList mediaStoreIds, @NotNull TrackSyncContinuation continuation) {
        // Only status 1 tracks come back, and only those whose media_store_id is absent from the
        // list. For example, ids [10, 11] against stored tracks 10 and 12 return only track 12.
        StringBuilder stringBuilder0 = new StringBuilder("SELECT * FROM tracks WHERE status = 1 AND media_store_id NOT IN (");
        // The SQL text depends on the list size, so it is rebuilt on every call. The list handed
        // to the callback must be the same one whose size was used here.
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, mediaStoreIds.size());
        stringBuilder0.append(")");
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new g1_2(5, stringBuilder0.toString(), mediaStoreIds), continuation);
    }

    @Override
    @NotNull
    public final List<TrackModel> getAllTracks() {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new PlaybackQueryFunction(2));
    }

    @Override
    public final Object loadAllTracks(@NotNull TrackLoadContinuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new FilesQueryFunction(3), continuation);
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackPlaylist(long id) {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new PlaylistTracksQuery(id, 1));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeTrack(long id) {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new TrackObserveQuery(id, 0));
    }

    @Override
    public final void deleteAllList(@NotNull List<Long> longList) {
        // Removes rows outright, matched by media_store_id rather than id. Compare
        // deleteTrackList, which keeps the rows.
        StringBuilder stringBuilder0 = new StringBuilder("DELETE FROM tracks WHERE media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, longList.size());
        stringBuilder0.append(")");
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new ActionLambda(1, stringBuilder0.toString(), longList));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData getTracks() {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new PlaybackQueryFunction(4));
    }

    @Override
    public final void insertTrackList(@NotNull ArrayList track) {
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new MultiClickAction(1, this, track));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeTracksById(long id) {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new TracksByIdFlowQuery(id, 1));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackListSync() {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackQueryFunction(2));
    }

    @Override
    public final void deleteTrackList(@NotNull List<Long> idList) {
        // Despite the name, no row is removed: status is set to 0 and update_date is stamped.
        // Those rows then drop out of every status = 1 query in this class.
        StringBuilder stringBuilder0 = new StringBuilder("UPDATE tracks SET status = 0, update_date = CURRENT_TIMESTAMP WHERE media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, idList.size());
        stringBuilder0.append(")");
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new ListStatementCallback(1, stringBuilder0.toString(), idList));
    }

    @Override
    public final boolean hasTracks() {
        return (Boolean) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new BooleanQueryFunction(3));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData searchTrackFlow(@NotNull String text) {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new TrackSearchQuery(text, 0));
    }

    @Override
    @NotNull
    public final List<TrackModel> getAll() {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new PlayerQueryAction(6));
    }

    @Override
    public final int getTotalCount() {
        return ((Number) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackCountQuery(0))).intValue();
    }

    @Override
    public final void updateArtist(long artistId, @NotNull String artist, @NotNull ArrayList mediaStoreIds) {
        // artist_id and artist are the first two ? in the statement, ahead of the media_store_id
        // list.
        StringBuilder stringBuilder0 = new StringBuilder("UPDATE tracks SET artist_id = ?, artist = ? WHERE media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, mediaStoreIds.size());
        stringBuilder0.append(")");
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new ArtistListUpdate(stringBuilder0.toString(), artistId, artist, mediaStoreIds));
    }

    @Override
    public final void updateAlbumArtist(long id, @NotNull String value) {
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new AlbumArtistUpdate(value, id));
    }

    @Override
    public final void updateTrackListStatus(@NotNull List longList) {
        // Sets one status on all listed media_store_id rows. Unlike deleteTrackList, update_date
        // is left unchanged.
        StringBuilder stringBuilder0 = new StringBuilder("UPDATE tracks SET status = ? WHERE media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, longList.size());
        stringBuilder0.append(")");
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new GuardedActionDispatcher(3, stringBuilder0.toString(), longList));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData getRecentlyTrackListFlow() {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new PlayerQueryAction(7));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeTracksByName(@NotNull String name) {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new TracksByNameQuery(name, 0));
    }

    @Override
    public final Object loadTrackList(@NotNull TrackScanContinuation.Resume continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new TrackQueryFunction(1), continuation);
    }

    @Override
    public final Object loadScannedTracks(@NotNull ScanContinuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new c4.m0_2(8), continuation);
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeAllTracks() {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new WidgetTrackQuery(2));
    }

    @Override
    public final void updateTrackArtist(long id, @NotNull String value) {
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new TrackArtistUpdate(value, id));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksByMediaStoreIds(@NotNull List<Long> mediaStoreIds) {
        // Only status 1 rows are returned, so ids flagged 0 by deleteTrackList are skipped even
        // when listed.
        StringBuilder stringBuilder0 = new StringBuilder("SELECT * FROM tracks WHERE status = 1 AND media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, mediaStoreIds.size());
        stringBuilder0.append(")");
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackIdListQuery(1, stringBuilder0.toString(), mediaStoreIds));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksById(long id) {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TracksByIdQuery(id, 2));
    }

    @Override
    public final Object updateTrackStatus(int value, @NotNull String text, @NotNull ScanContinuation continuation) {
        Object result = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new StatusEditAction(value, 2, text), continuation);
        // The suspended marker must be returned unchanged so the caller suspends. Any finished
        // result is dropped and Unit returned instead.
        if (result == ak.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void updateAlbum(long albumId, @NotNull String album, @NotNull ArrayList mediaStoreIds) {
        // album_id and album are the first two ? in the statement, ahead of the media_store_id
        // list.
        StringBuilder stringBuilder0 = new StringBuilder("UPDATE tracks SET album_id = ?, album = ? WHERE media_store_id IN (");
        androidx.room.util.StringUtil.appendPlaceholders(stringBuilder0, mediaStoreIds.size());
        stringBuilder0.append(")");
        androidx.room.util.DBUtil.performBlocking(this.__db, false, true, new AlbumListUpdate(stringBuilder0.toString(), albumId, album, mediaStoreIds));
    }

    @Override
    @NotNull
    public final androidx.lifecycle.LiveData observeTrackListForWidget() {
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, new WidgetQueryFunction(3));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackPlaylistSync() {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new DaoQueryFunction(2));
    }

    @Override
    @NotNull
    public final List<TrackModel> searchTrack(@NotNull String name) {
        return (List) androidx.room.util.DBUtil.performBlocking(this.__db, true, false, new TrackSearchQuery(name, 1));
    }

    @Override
    public final Object updateStatus(int status, @NotNull StatusUpdater.StatusContinuation continuation) {
        // Same pass-through as updateTrackStatus: the suspended marker goes back as is, anything
        // else becomes Unit.
        Object result = androidx.room.util.DBUtil.performSuspending(this.__db, false, true, new StatusUpdateAction(status), continuation);
        if (result == ak.a_2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object refreshTracks(@NotNull TrackRefreshContinuation continuation) {
        return androidx.room.util.DBUtil.performSuspending(this.__db, true, false, new JobQueryFunction(4), continuation);
    }
}
