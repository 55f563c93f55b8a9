/*
 * Declares the playlist-track data operations. Methods whose last parameter is a continuation
 * follow the Kotlin suspending convention: they return either the result or a suspension marker.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.common.Flow2;
import app.media3.SongRecord;
import app.playlist4.IsFavoriteCoroutine;
import app.playlist4.TogglePlaylistCoroutine;

public interface PlaylistTrackDao2 {
    void addTracksToPlaylist(@NotNull List<Long> ids, long playlistId);

    /**
     * The continuation must be an IsFavoriteCoroutine rather than a plain Continuation, so callers
     * have to pass that type.
     */
    Object isFavorite(long trackId, @NotNull IsFavoriteCoroutine continuation);

    void deleteTracks(@NotNull List<Long> ids);

    Object loadPlaylistTracks(long playlistId, @NotNull Continuation continuation);

    void updateStatus(int status, @NotNull List ids);

    void updateTrackId(long first, long second);

    Object insertAll(@NotNull ArrayList list, @NotNull TogglePlaylistCoroutine continuation);

    Object insert(@NotNull SongRecord songRecord, @NotNull Continuation continuation);

    Object removeFromPlaylist(long first, long second, @NotNull Continuation continuation);

    @NotNull
    Flow2 observeAll();

    @NotNull
    Flow2 observePlaylist(long playlistId);
}
