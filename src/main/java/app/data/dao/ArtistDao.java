/*
 * Declares the operations callers use on artist rows: one-shot reads return a list or a single
 * ArtistModel, the observe methods hand back LiveData, and the writes take models, an id or a
 * status value.
 */
package app.data.dao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.lifecycle.LiveData;
import app.media3.ArtistModel;

/** Data access for the artists table. */
public interface ArtistDao {
    @NotNull
    LiveData observeArtists();

    @NotNull
    List<ArtistModel> getArtists();

    void replaceArtists(@NotNull List<ArtistModel> artists);

    long insertArtist(@NotNull ArtistModel artist);

    ArtistModel getArtistById(long id);

    ArtistModel getArtistByName(@NotNull String name);

    @NotNull
    LiveData observeArtistById(long id);

    void updateArtistState(int status, long artistId);

    void deleteArtist(long id);
}
