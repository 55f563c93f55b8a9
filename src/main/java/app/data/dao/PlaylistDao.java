/*
 * Declares playlist storage operations, with each playlist carried as an AlbumModel: insert one or
 * many, look up by id or name, list all or those holding a track, update status, delete, and
 * observe through LiveData.
 */
package app.data.dao;

import java.util.List;

import androidx.lifecycle.LiveData;
import app.media3.AlbumModel;

import org.jetbrains.annotations.NotNull;

public interface PlaylistDao {

    /**
     * Returns a long, giving callers an id-like value back from the insert.
     */
    public abstract long insertPlaylist(@NotNull final AlbumModel playlist);

    @NotNull
    public abstract LiveData observePlaylists();

    public abstract AlbumModel getPlaylistById(long id);

    public abstract AlbumModel getPlaylistByName(@NotNull final String playlistName);

    @NotNull
    public abstract List<AlbumModel> getPlaylists();

    public abstract void insertPlaylists(@NotNull final List<AlbumModel> playlists);

    public abstract void updatePlaylistStatus(int status, long id);

    @NotNull
    public abstract LiveData observePlaylistById(long id);

    @NotNull
    List<AlbumModel> getPlaylistsForTrack(long trackId);

    void deletePlaylist(long id);
}
