/*
 * Two static builders wrap Media3 metadata into items, and the private constructor keeps the class
 * from being instantiated. The two builders set the browsable and playable flags opposite to each
 * other, and MediaItemProvider.getItem reads the playable flag to decide whether to look a track
 * up.
 */
package provider;

import android.net.Uri;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

/**
 * Builds the media items MediaItemProvider's tree is made of: playable tracks and browsable
 * folders.
 */
public final class MediaItems {
    private MediaItems() {
    }

    /**
     * MediaItemProvider passes the MediaStore row id as mediaId and that row's content uri as uri,
     * so the player streams from MediaStore.
     */
    public static MediaItem track(String mediaId, Uri uri, String title, String artist, String album,
                                  long durationMs, Uri artworkUri) {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(title)
                .setArtist(artist)
                .setAlbumTitle(album)
                .setDurationMs(durationMs)
                .setArtworkUri(artworkUri)
                .setIsBrowsable(false)
                .setIsPlayable(true)
                .setMediaType(MediaMetadata.MEDIA_TYPE_MUSIC)
                .build();
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setUri(uri)
                .setMediaMetadata(metadata)
                .build();
    }

    /**
     * A folder has no uri, so it can only be browsed into.
     */
    public static MediaItem folder(String mediaId, String title, int mediaType) {
        MediaMetadata metadata = new MediaMetadata.Builder()
                .setTitle(title)
                .setIsBrowsable(true)
                .setIsPlayable(false)
                .setMediaType(mediaType)
                .build();
        return new MediaItem.Builder()
                .setMediaId(mediaId)
                .setMediaMetadata(metadata)
                .build();
    }
}
