package app.data.dao;

import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LiveData;
import app.media3.SongRecord;

/**
 * Methods that return Object take a continuation and follow Kotlin's suspend convention: they
 * return either the result or a suspension marker.
 */
public interface PlaylistTrackDao2 {
    void addTracksToPlaylist(@NotNull List<Long> ids, long playlistId);

    Object isFavorite(long trackId, @NotNull Continuation continuation);

    void deleteTracks(@NotNull List<Long> ids);

    Object loadPlaylistTracks(long playlistId, @NotNull Continuation continuation);

    void updateStatus(int status, @NotNull List ids);

    void updateTrackId(long first, long second);

    Object insertAll(@NotNull ArrayList list, @NotNull Continuation continuation);

    Object insert(@NotNull SongRecord songRecord, @NotNull Continuation continuation);

    Object removeFromPlaylist(long first, long second, @NotNull Continuation continuation);

    @NotNull
    LiveData observeAll();

    @NotNull
    LiveData observePlaylist(long playlistId);
}
