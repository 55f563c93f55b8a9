/*
 * Implements MusicDao over the tracks table through Room. Plain reads and writes go through read
 * and write, which call DBUtil.performBlocking. observe wraps a query in LiveData from the
 * invalidation tracker, so it is re-run when tracks changes, and suspend methods hand their
 * Continuation to DBUtil.performSuspending. Queries are passed as Function1 objects, mostly built
 * by Rows helpers, and statements over a list of ids get their placeholders from inIds. Many
 * queries keep only rows with status 1, and removal is either a real DELETE or a status update to
 * 0.
 */
package app.data.dao;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.LiveData;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteConnection;
import app.media3.TrackModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Track table access for MusicDao. Every write here passes the flag pair false, true to
 * DBUtil.performBlocking, and every read passes true, false. Methods taking a continuation go through
 * DBUtil.performSuspending instead.
 * Keep the same pairing when adding a method.
 */
public final class TrackDaoImpl implements MusicDao {
    @NotNull
    public final androidx.room.RoomDatabase __db;
    /**
     * Shared by insertTrackList, updateTrack and getInsertAdapter; it writes whole rows with
     * INSERT OR REPLACE.
     */
    @NotNull
    public final TrackInsertAdapter __insertAdapterOfTrackModel;

    public TrackDaoImpl(@NotNull androidx.room.RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfTrackModel = new TrackInsertAdapter();
    }

    /** The tracks insert adapter (insertAdapter from Kotlin: ClickListenerFactory type 5). */
    public final TrackInsertAdapter getInsertAdapter() {
        return this.__insertAdapterOfTrackModel;
    }

    /**
     * Both put the newest create_data first; ACTIVE keeps only status 1 rows, while ALL also
     * returns rows marked 0 or any other status.
     */
    static final String ACTIVE_NEWEST_FIRST = "SELECT * FROM tracks WHERE status = 1 ORDER BY create_data DESC";
    static final String ALL_NEWEST_FIRST = "SELECT * FROM tracks ORDER BY create_data DESC ";

    private Object read(Function1 query) {
        // Following DBUtil.performBlocking's parameter order, the flags mean read-only and no
        // transaction; the calling thread waits until the query has returned.
        return DBUtil.performBlocking(this.__db, true, false, query);
    }

    private void write(Function1 action) {
        // Writable and wrapped in a transaction, so a write over many rows lands completely or not
        // at all.
        DBUtil.performBlocking(this.__db, false, true, action);
    }

    private LiveData observe(Function1 query) {
        // Only changes to the tracks table re-run the query; the false argument computes it
        // outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[] {"tracks"}, false, query);
    }

    /** "... WHERE media_store_id IN (?, ?, ...)" for the given number of ids. */
    private static String inIds(String prefix, int count) {
        StringBuilder builder = new StringBuilder(prefix);
        // appendPlaceholders adds count question marks separated by commas, so inIds("... IN (",
        // 3) yields "... IN (?,?,?)"; callers must then bind exactly that many ids, in order.
        StringUtil.appendPlaceholders(builder, count);
        return builder.append(")").toString();
    }

    private static Object unitUnlessSuspended(Object result) {
        // performSuspending returns the COROUTINE_SUSPENDED marker when the call has not finished
        // yet; that marker must pass through untouched, while a finished result is replaced by
        // Unit.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    @Override
    public final void insertTrackList(@NotNull ArrayList tracks) {
        write(connection -> {
            // The whole list is written within the one transaction that write opens, each row
            // through INSERT OR REPLACE.
            this.__insertAdapterOfTrackModel.insert((SQLiteConnection) connection, tracks);
            return Unit.INSTANCE;
        });
    }

    /** The tracks whose media store ids are given, as a suspend call. */
    @Override
    public final Object insertTracks(@NotNull List mediaStoreIds, @NotNull Continuation continuation) {
        String sql = inIds("SELECT * FROM tracks WHERE status = 1 AND media_store_id IN (", mediaStoreIds.size());
        // The placeholder count is taken from the same list whose array is bound, so the two sizes
        // always agree.
        return DBUtil.performSuspending(this.__db, true, false, Rows.listQuery(sql, Rows.TRACK, mediaStoreIds.toArray()), continuation);
    }

    public final Object getTracksNotInMediaStore(@NotNull ArrayList mediaStoreIds, @NotNull Continuation continuation) {
        String sql = inIds("SELECT * FROM tracks WHERE status = 1 AND media_store_id NOT IN (", mediaStoreIds.size());
        // Read-only through the coroutine path; returns the status 1 tracks whose media_store_id
        // is not among the given ids.
        return DBUtil.performSuspending(this.__db, true, false, Rows.listQuery(sql, Rows.TRACK, mediaStoreIds.toArray()), continuation);
    }

    /** Moves the tracks to one album: album_id and album set on every listed media store id. */
    @Override
    public final void insertTrackWithTags(long albumId, @NotNull String album, @NotNull ArrayList mediaStoreIds) {
        String sql = inIds("UPDATE tracks SET album_id = ?, album = ? WHERE media_store_id IN (", mediaStoreIds.size());
        // The first two placeholders take the album id and name, and one placeholder per media
        // store id follows them.
        write(new BulkUpdateTracks(sql, albumId, album, mediaStoreIds));
    }

    /** Moves the tracks to one artist: artist_id and artist set on every listed media store id. */
    @Override
    public final void updateTrackTags(long artistId, @NotNull String artist, @NotNull ArrayList mediaStoreIds) {
        String sql = inIds("UPDATE tracks SET artist_id = ?, artist = ? WHERE media_store_id IN (", mediaStoreIds.size());
        write(new BulkUpdateTracks(sql, artistId, artist, mediaStoreIds));
    }

    /** Total playing time of the live tracks, in the unit durations are stored in. */
    @Override
    public final Object loadTracksSuspend(@NotNull Continuation continuation) {
        // SUM yields a single value, which Rows.number turns into a number delivered through the
        // continuation.
        return DBUtil.performSuspending(this.__db, true, false, (Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT SUM(duration) FROM tracks WHERE status = 1"), continuation);
    }

    @Override
    public final TrackModel getTrackById(long id) {
        return (TrackModel) read(Rows.firstQuery("SELECT * FROM tracks WHERE id = ?", Rows.TRACK, id));
    }

    @Override
    @NotNull
    public final List<TrackModel> getAll() {
        return (List) read(Rows.listQuery(ACTIVE_NEWEST_FIRST, Rows.TRACK));
    }

    @Override
    @NotNull
    public final LiveData observeTracksByTitle(@NotNull String query) {
        return observe(new TrackListQuery(query, 0));
    }

    @Override
    @NotNull
    public final LiveData observeAllTracks() {
        return observe(Rows.listQuery(ALL_NEWEST_FIRST, Rows.TRACK));
    }

    @Override
    public final int countTracks() {
        // COUNT(*) comes back as a long and is narrowed to int here.
        return (int) ((Number) read((Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT COUNT(*) FROM tracks WHERE status = 1"))).longValue();
    }

    @Override
    @NotNull
    public final LiveData observeTrack(long id) {
        return observe(Rows.firstQuery("SELECT * FROM tracks WHERE id = ?", Rows.TRACK, id));
    }

    @Override
    public final boolean hasTracks() {
        // True as soon as a single row with status 1 exists.
        return ((Number) read((Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT COUNT(*) FROM tracks WHERE status = 1"))).longValue() > 0;
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksByAlbum(long albumId) {
        return (List) read(Rows.listQuery("SELECT * FROM tracks WHERE album_id = ? AND status = 1", Rows.TRACK, albumId));
    }

    @Override
    @NotNull
    public final LiveData observeTracksByAlbum(long albumId) {
        // Same query as getTracksByAlbum, but re-run on every change to tracks.
        return observe(Rows.listQuery("SELECT * FROM tracks WHERE album_id = ? AND status = 1", Rows.TRACK, albumId));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksByFolder(@NotNull String folderName) {
        // TrackListQuery with mode 1 serves both this read and observeTracksByFolder, while mode 0
        // is used by observeTracksByTitle.
        return (List) read(new TrackListQuery(folderName, 1));
    }

    /** The live tracks of a playlist, newest entry first. */
    @Override
    @NotNull
    public final List<TrackModel> getTracksByPlaylist(long playlistId) {
        // trackPlayList.track_id is matched against media_store_id, not tracks.id; both the link
        // row and the track must have status 1.
        return (List) read(Rows.listQuery("SELECT tracks.* FROM tracks INNER JOIN trackPlayList ON trackPlayList.track_id = tracks.media_store_id WHERE trackPlayList.playlists_id = ? AND trackPlayList.status = 1 AND tracks.status = 1 ORDER BY trackPlayList.create_data DESC", Rows.TRACK, playlistId));
    }

    /** Both forms remove the rows of these media store ids; deleteTracks deletes, markTracksDeleted sets status 0. */
    @Override
    public final void deleteTracks(@NotNull List<Long> mediaStoreIds) {
        // The rows are removed for good, unlike with markTracksDeleted and deleteTrackList.
        write(new IdListStatement(inIds("DELETE FROM tracks WHERE media_store_id IN (", mediaStoreIds.size()), mediaStoreIds));
    }

    @Override
    public final void markTracksDeleted(@NotNull List mediaStoreIds) {
        // ExecuteIdListQuery gets 0 as the status value for the first placeholder; restoreByIds
        // passes 1 to the same SQL.
        write(new ExecuteIdListQuery(0L, inIds("UPDATE tracks SET status = ? WHERE media_store_id IN (", mediaStoreIds.size()), mediaStoreIds));
    }

    @Override
    public final void restoreByIds(@NotNull List<Long> mediaStoreIds) {
        write(new ExecuteIdListQuery(1L, inIds("UPDATE tracks SET status = ? WHERE media_store_id IN (", mediaStoreIds.size()), mediaStoreIds));
    }

    @Override
    public final void updateTrackArtist(long artistId, @NotNull String artist) {
        write(new TrackArtistRename(artist, artistId));
    }

    @Override
    public final void deleteTrackList(@NotNull List<Long> mediaStoreIds) {
        // Unlike markTracksDeleted, this form also sets update_date to SQLite's CURRENT_TIMESTAMP.
        write(new IdListStatement(inIds("UPDATE tracks SET status = 0, update_date = CURRENT_TIMESTAMP WHERE media_store_id IN (", mediaStoreIds.size()), mediaStoreIds));
    }

    @Override
    @NotNull
    public final LiveData observeTracksByFolder(@NotNull String folderName) {
        return observe(new TrackListQuery(folderName, 1));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackList() {
        return (List) read(Rows.listQuery(ALL_NEWEST_FIRST, Rows.TRACK));
    }

    @Override
    @NotNull
    public final LiveData observeTrackList() {
        return observe(Rows.listQuery(ACTIVE_NEWEST_FIRST, Rows.TRACK));
    }

    /** Renames an album on every track that carries it. */
    @Override
    public final void updateTrackTitle(long albumId, @NotNull String album) {
        // Matches every row with the album id, whatever its status.
        write(Rows.writeQuery("UPDATE tracks SET album = ? WHERE album_id = ?", album, albumId));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksByIds(@NotNull List<Long> mediaStoreIds) {
        String sql = inIds("SELECT * FROM tracks WHERE status = 1 AND media_store_id IN (", mediaStoreIds.size());
        return (List) read(Rows.listQuery(sql, Rows.TRACK, mediaStoreIds.toArray()));
    }

    /** Writes the whole row again (INSERT OR REPLACE on its id). */
    @Override
    public final void updateTrack(@NotNull TrackModel track) {
        // Same path as insertTrackList for a single row: a stored row with the same id is
        // replaced, while an id of 0 becomes NULL through the adapter's nullif and inserts a new
        // row.
        write(connection -> {
            this.__insertAdapterOfTrackModel.insert((SQLiteConnection) connection, track);
            return Unit.INSTANCE;
        });
    }

    @Override
    @NotNull
    public final LiveData observeTrackCount() {
        // Each recomputation emits the count of status 1 rows as an int.
        return observe((Function1) connection -> (int) Rows.number((SQLiteConnection) connection, "SELECT COUNT(*) FROM tracks WHERE status = 1"));
    }

    /** Tracks whose cover is still to be looked for (coverStatus neither 2 nor 3). */
    @Override
    @NotNull
    public final LiveData observeTrackStatuses() {
        // A row whose coverStatus is NULL is left out as well, since a != comparison with NULL is
        // never true in SQL.
        return observe(Rows.listQuery("SELECT * FROM tracks WHERE status = 1 AND coverStatus != 2 AND coverStatus != 3 ORDER BY create_data DESC", Rows.TRACK));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracksForCoverCheck() {
        return (List) read(Rows.listQuery("SELECT * FROM tracks WHERE status = 1 AND coverStatus != 2 AND coverStatus != 3 ORDER BY create_data DESC", Rows.TRACK));
    }

    /** Space the stored tracks take, in bytes. */
    @Override
    public final Object loadTracks(@NotNull Continuation continuation) {
        // Sums every row, whatever its status.
        return DBUtil.performSuspending(this.__db, true, false, (Function1) connection -> Rows.number((SQLiteConnection) connection, "SELECT SUM(size) FROM tracks"), continuation);
    }

    /** Files over 10 MiB. */
    @Override
    public final Object queryTracksPaged(@NotNull Continuation continuation) {
        // 10485760 is 10 × 1024 × 1024; a file of exactly that size is left out because the test
        // is strict.
        return DBUtil.performSuspending(this.__db, true, false, Rows.listQuery("SELECT * FROM tracks WHERE size > 10485760", Rows.TRACK), continuation);
    }

    /** Stores a lyrics file path in attribute3 of a track. */
    @Override
    public final Object queryTracksByStatus(int mediaStoreId, @NotNull String lyricsPath, @NotNull Continuation continuation) {
        // The update's own result is dropped and Unit returned, unless the call suspended.
        return unitUnlessSuspended(DBUtil.performSuspending(this.__db, false, true, Rows.writeQuery("UPDATE tracks SET attribute3 = ? WHERE media_store_id = ?", lyricsPath, mediaStoreId), continuation));
    }

    /** Clears the lyrics file path of a track. */
    @Override
    public final Object queryTracksPagedByStatus(int mediaStoreId, @NotNull Continuation continuation) {
        // Same statement as queryTracksByStatus, with an empty text bound in place of a path.
        return unitUnlessSuspended(DBUtil.performSuspending(this.__db, false, true, Rows.writeQuery("UPDATE tracks SET attribute3 = ? WHERE media_store_id = ?", "", mediaStoreId), continuation));
    }

    @Override
    public final Object loadTrackSuspend(@NotNull Continuation continuation) {
        return DBUtil.performSuspending(this.__db, true, false, Rows.listQuery(ACTIVE_NEWEST_FIRST, Rows.TRACK), continuation);
    }

    @Override
    public final TrackModel getTrackByMediaStoreId(long mediaStoreId) {
        // Rows with a status other than 1 are not found here, unlike getTrackById, which ignores
        // status.
        return (TrackModel) read(Rows.firstQuery("SELECT * FROM tracks WHERE status = 1 AND media_store_id = ?", Rows.TRACK, mediaStoreId));
    }

    @Override
    @NotNull
    public final LiveData observeTrackByMediaStoreId(long mediaStoreId) {
        return observe(Rows.firstQuery("SELECT * FROM tracks WHERE status = 1 AND media_store_id = ?", Rows.TRACK, mediaStoreId));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTrackPlaylists(long playlistId) {
        // Delegates to getTracksByPlaylist, so both return the same list.
        return getTracksByPlaylist(playlistId);
    }

    @Override
    public final void updateTrackPath(long mediaStoreId, @NotNull String coverPath) {
        write(new TrackCoverArtUpdate(coverPath, mediaStoreId));
    }

    @Override
    public final void updateTrackMetadata(long mediaStoreId, @NotNull String title, @NotNull String attribute1, @NotNull String attribute2) {
        write(new UpdateTrackTags(mediaStoreId, title, attribute1, attribute2));
    }

    @Override
    @NotNull
    public final LiveData observeTracks() {
        return observe(Rows.listQuery(ACTIVE_NEWEST_FIRST, Rows.TRACK));
    }

    @Override
    @NotNull
    public final List<TrackModel> getTracks(int limit) {
        // The limit is handed to RandomTrackQuery, which builds and runs the statement.
        return (List) read(new RandomTrackQuery(limit));
    }

    @Override
    @NotNull
    public final List<TrackModel> loadAllTracks() {
        return (List) read(Rows.listQuery(ACTIVE_NEWEST_FIRST, Rows.TRACK));
    }

    @Override
    @NotNull
    public final List<TrackModel> listTracks() {
        return (List) read(Rows.listQuery(ALL_NEWEST_FIRST, Rows.TRACK));
    }

    /** Every track, largest file first. */
    @Override
    public final Object loadHighMusic(@NotNull Continuation continuation) {
        // Rows of equal size come back in no fixed order.
        return DBUtil.performSuspending(this.__db, true, false, Rows.listQuery("SELECT * FROM tracks ORDER BY size DESC ", Rows.TRACK), continuation);
    }
}
