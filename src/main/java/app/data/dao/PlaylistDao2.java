/*
 * Declares playlist reads, inserts and updates of title, cover and tracks; observePlaylists and
 * observePlaylistTracks hand back LiveData.
 */
package app.data.dao;

import java.util.ArrayList;
import java.util.List;

import app.media3.PlayListModel;

import org.jetbrains.annotations.NotNull;

/**
 * Playlist access. The observe methods return androidx.lifecycle.LiveData, while getAll and getPlaylistByName return
 * their results directly.
 */
public interface PlaylistDao2 {
    @NotNull
    androidx.lifecycle.LiveData<java.util.List<PlayListModel>> observePlaylists();

    void updatePlaylistCover(long id, @NotNull String path);

    PlayListModel getPlaylistByName(@NotNull String name);

    /**
     * Takes a raw ArrayList, so the element type is not checked at compile time.
     */
    void updatePlaylistTracks(@NotNull ArrayList tracks);

    @NotNull
    androidx.lifecycle.LiveData observePlaylistTracks(long id);

    long insertPlaylist(@NotNull PlayListModel playlist);

    void updatePlaylistTitle(long id, @NotNull String str);

    @NotNull
    List<PlayListModel> getAll();
}
