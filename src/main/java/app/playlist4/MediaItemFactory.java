/*
 * Converts the app's track and album models to and from Media3 MediaItem objects. buildMediaItem
 * assembles metadata from optional fields chosen by a bit mask. fromTrack and fromMediaStoreItem
 * fill those fields from a TrackModel or an AlbumModel. toTrack rebuilds a TrackModel from the
 * extras bundle that buildMediaItem writes when it is given a track, so the keys written and read
 * must stay in step.
 */
package app.playlist4;

import android.net.Uri;
import android.os.BaseBundle;

import app.media3.AlbumModel;
import app.media3.TrackModel;


import androidx.core.os.BundleKt;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class MediaItemFactory {
    /**
     * Each set bit in i2 discards the matching argument and uses null instead: 4 album, 8 artist,
     * 16 genre, 64 total tracks, 128 track number, 256 disc, 512 year, 1024 media URI, 2048 cover
     * URI, 4096 track model. The value i decides the kind of item: 1 gives a playable leaf, and
     * any other value gives a browsable node.
     */
    public static MediaItem buildMediaItem(String str, String str2, String str3, String str4, String str5, int i, Integer num, Integer num2, Integer num3, Integer num4, Uri uri, Uri uri2, TrackModel trackModel, int i2) {
        int i3 = i2 & 4;
        String str6 = i3 != 0 ? null : str3;
        String str7 = (i2 & 8) != 0 ? null : str4;
        String str8 = (i2 & 16) != 0 ? null : str5;
        Integer totalTracks = (i2 & 64) != 0 ? null : num;
        Integer trackNumber = (i2 & 128) != 0 ? null : num2;
        Integer discNumber = (i2 & 256) != 0 ? null : num3;
        Integer year = (i2 & 512) != 0 ? null : num4;
        Uri mediaUri = (i2 & 1024) != 0 ? null : uri;
        Uri coverUri = (i2 & 2048) != 0 ? null : uri2;
        TrackModel technicalInfo = (i2 & 4096) != 0 ? null : trackModel;
        MediaMetadata.Builder builder = new MediaMetadata.Builder();
        builder.setTitle(str2);
        builder.setAlbumTitle(str6);
        builder.setArtist(str7);
        builder.setGenre(str8);
        builder.setIsBrowsable(i != 1);
        builder.setIsPlayable(i == 1);
        builder.setTotalTrackCount(totalTracks);
        builder.setTrackNumber(trackNumber);
        builder.setDiscNumber(discNumber);
        builder.setReleaseYear(year);
        // Media type 1 is set for every item, whatever the value of i.
        builder.setMediaType(1);
        // Without a cover, the artwork points at a mipmap drawable bundled in the app, through an
        // android.resource URI.
        if (coverUri == null) {
            coverUri = new Uri.Builder().scheme("android.resource").authority("com.dormerex.musicplayer.mp3.audio.player").appendPath("mipmap").appendPath("icon_song_cover").build();
        }
        builder.setArtworkUri(coverUri);
        if (technicalInfo != null) {
            TrackModel trackModel1 = technicalInfo;
            // A missing disc number is stored as Integer.MIN_VALUE
            int discNumberValue = trackModel1.discNumber != null ? trackModel1.discNumber : Integer.MIN_VALUE;
            // Every track field is copied under a string key, so toTrack can rebuild the model
            // from the item alone.
            builder.setExtras(BundleKt.bundleOf(new Pair[]{new Pair("id", trackModel1.id), new Pair("media_store_id", trackModel1.mediaStoreId), new Pair("title", trackModel1.title), new Pair("artist", trackModel1.artist), new Pair("path", trackModel1.path), new Pair("duration", trackModel1.duration), new Pair("album", trackModel1.album), new Pair("genre", trackModel1.genre), new Pair("cover_art", trackModel1.coverArt), new Pair("track_id", trackModel1.trackId), new Pair("disc_number", discNumberValue), new Pair("folder_name", trackModel1.folderName), new Pair("album_id", trackModel1.albumId), new Pair("artist_id", trackModel1.artistId), new Pair("genre_id", trackModel1.genreId), new Pair("year", trackModel1.year), new Pair("date_added", trackModel1.dateAdded), new Pair("order_in_playlist", trackModel1.orderInPlaylist), new Pair("flags", trackModel1.flags), new Pair("file_size", trackModel1.size), new Pair("is_hidden", trackModel1.status)}));
        }
        MediaMetadata metadata = builder.build();
        // Throws NullPointerException for a null media id before the item is built.
        str.getClass();
        return new MediaItem.Builder().setMediaId(str).setUri(mediaUri).setMediaMetadata(metadata).build();
    }

    @NotNull
    public static final MediaItem fromMediaStoreItem(@NotNull AlbumModel albumModel) {
        String valueOf = String.valueOf(albumModel.id);
        String str = albumModel.title;
        Integer valueOf2 = albumModel.trackCnt;
        String str2 = albumModel.coverArt;
        Uri parse = str2.length() > 0 ? Uri.parse(str2) : null;
        // 5524 = 4096+1024+256+128+16+4. The album keeps its title, artist, track count, year and
        // cover, but gets no URI, genre, track or disc number and no extras. Type 10 makes it
        // browsable.
        return buildMediaItem(valueOf, str, null, albumModel.artist, null, 10, valueOf2, null, null, albumModel.year, null, parse, null, 5524);
    }

    @NotNull
    public static final MediaItem fromTrack(@NotNull TrackModel trackModel) {
        // The media id is the MediaStore id, not the model's own id; a track whose mediaStoreId is
        // 0 gets the media id "0".
        String valueOf = String.valueOf(trackModel.mediaStoreId);
        String str = trackModel.title;
        String str2 = trackModel.album;
        String str3 = trackModel.artist;
        String str4 = trackModel.genre;
        boolean z = true;
        Integer num = trackModel.trackId;
        Integer num2 = trackModel.discNumber;
        Uri uri = trackModel.getUri();
        String str5 = trackModel.coverArt;
        // An empty cover string gives no artwork URI, so buildMediaItem falls back to the default
        // cover.
        if (str5.length() <= 0) {
            z = false;
        }
        // 576 = 512+64, which only discards total tracks and year, and both are passed as null
        // anyway. Type 1 makes the item playable.
        return buildMediaItem(valueOf, str, str2, str3, str4, 1, null, num, num2, null, uri, z ? Uri.parse(str5) : null, trackModel, 576);
    }

    /**
     * Returns null when the item has no extras, as with album items built by fromMediaStoreItem.
     */
    public static final TrackModel toTrack(@NotNull MediaItem mediaItem) {
        BaseBundle bundle = mediaItem.mediaMetadata.extras;
        TrackModel trackModel = null;
        if (bundle != null) {
            // Integer.MIN_VALUE turns back into a null disc number, while a missing key reads as
            // 0.
            int i = bundle.getInt("disc_number");
            Integer valueOf = Integer.valueOf(i);
            if (i == Integer.MIN_VALUE) {
                valueOf = null;
            }
            String title = bundle.getString("title");
            String artist = bundle.getString("artist");
            String path = bundle.getString("path");
            String album = bundle.getString("album");
            String genre = bundle.getString("genre");
            String coverArt = bundle.getString("cover_art");
            String folderName = bundle.getString("folder_name");
            // Missing strings become empty and missing numbers become 0, except is_hidden, which
            // defaults to 1.
            trackModel = new TrackModel(bundle.getLong("id"), bundle.getLong("media_store_id"), title == null ? "" : title, artist == null ? "" : artist, path == null ? "" : path, bundle.getInt("duration"), album == null ? "" : album, genre == null ? "" : genre, coverArt == null ? "" : coverArt, bundle.getInt("track_id"), valueOf, folderName == null ? "" : folderName, bundle.getLong("album_id"), bundle.getLong("artist_id"), bundle.getLong("genre_id"), bundle.getInt("year"), bundle.getLong("file_size"), bundle.getInt("date_added"), bundle.getInt("order_in_playlist"), bundle.getInt("flags"), bundle.getInt("is_hidden", 1));
        }
        return trackModel;
    }
}
