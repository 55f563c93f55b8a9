/*
 * Declares the data-access contract for tracks. It covers batch and tagged inserts, and lookups by
 * id, media store id, album, folder, playlist, id list or row limit. It also offers Flow2 streams
 * over titles, albums, folders, counts and statuses, plus field-level updates and deletions by id
 * list. Blocking methods return TrackModel values or lists directly. The methods declared to
 * return Object take a continuation or query object, so callers must cast their result to whatever
 * the implementation produces.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;

import app.common.Flow2;
import app.files.BigMusicSizeQuery;
import app.files.GetNormalMusicContinuation;
import app.files.GetRecentMusicContinuation;
import app.files.QueryMusicData;
import lyrics.LyricsUpdater.UpdateLyricsFlag;
import app.media3.TrackModel;

import org.jetbrains.annotations.NotNull;

public interface MusicDao {

    void insertTrackList(@NotNull ArrayList tracks);
    /**
     * Unlike insertTrackList, which returns nothing, this variant takes a continuation object and
     * returns an untyped Object.
     */
    public abstract Object insertTracks(@NotNull final ArrayList tracks, @NotNull final GetRecentMusicContinuation continuation);
    public abstract void insertTrackWithTags(long id, @NotNull String path, @NotNull final ArrayList tags);
    public abstract Object loadTracksSuspend(@NotNull final GetNormalMusicContinuation continuation);
    public abstract  TrackModel getTrackById(long id);

    void updateTrackTags(long id, @NotNull String trackId, @NotNull ArrayList tags);

    @NotNull
    List<TrackModel> getAll();

    @NotNull
    public abstract Flow2 observeTracksByTitle(@NotNull final String query);
    @NotNull
     Flow2 observeAllTracks();

    int countTracks();

    @NotNull
    public abstract Flow2 observeTrack(long id);

    public abstract boolean hasTracks();

    @NotNull
    List<TrackModel> getTracksByAlbum(long albumId);

    @NotNull
    public abstract Flow2 observeTracksByAlbum(long albumId);


    @NotNull List<TrackModel> getTracksByFolder(@NotNull String folderId);

    @NotNull
    List<TrackModel> getTracksByPlaylist(long playlistId);


    void deleteTracks(@NotNull List<Long> ids);

    /**
     * Takes a raw List, so element types are not checked at compile time, unlike the List<Long>
     * taken by deleteTracks and deleteTrackList.
     */
    void markTracksDeleted(@NotNull List ids);

    public abstract void updateTrackArtist(long id, @NotNull final String artistId);

    public abstract void deleteTrackList(@NotNull List<Long> ids);

    @NotNull Flow2 observeTracksByFolder(@NotNull String selection);

    @NotNull
    List<TrackModel> getTrackList();

    @NotNull
    public abstract Flow2 observeTrackList();

    public abstract void updateTrackTitle(long id, @NotNull final String newTitle);

    @NotNull List<TrackModel> getTracksByIds(@NotNull List<Long> ids);

    public abstract void updateTrack(@NotNull final TrackModel track);

    @NotNull
    public abstract Flow2 observeTrackCount();

    @NotNull
    public abstract Flow2 observeTrackStatuses();

    public abstract Object loadTracks(@NotNull final QueryMusicData queryBigSize);

    public abstract Object queryTracksPaged(@NotNull final BigMusicSizeQuery bigMusicSizeQuery);

    /**
     * The result is a plain Object; the caller decides what to cast it to.
     */
    public abstract Object queryTracksByStatus(final int status, @NotNull final String queryPlayList, @NotNull final Continuation uiJobAnr);

    public abstract Object queryTracksPagedByStatus(final int status, @NotNull final UpdateLyricsFlag uiJobAnr);

    public abstract Object loadTrackSuspend(@NotNull final Continuation continuation);

    public abstract TrackModel getTrackByMediaStoreId(long mediaStoreId);

    @NotNull
    public abstract Flow2 observeTrackByMediaStoreId(long mediaStoreId);

    @NotNull
    public abstract List<TrackModel> getTrackPlaylists(long playlistId);

    public abstract void updateTrackPath(long id, @NotNull String coverPath);

    public abstract void updateTrackMetadata(long id, @NotNull String artist, @NotNull String album, @NotNull String genre);

    @NotNull
    Flow2 observeTracks();

    @NotNull
    List<TrackModel> getTracks(int limit);

    @NotNull
    List<TrackModel> loadAllTracks();

    @NotNull
    List<TrackModel> listTracks();

    Object loadHighMusic(@NotNull BigMusicSizeQuery.GetHighMusicContinuation continuation);
}
