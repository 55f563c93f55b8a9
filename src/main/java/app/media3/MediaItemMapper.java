/*
 * Converts a collection of TrackModel objects into media3 MediaItem objects, one per song in
 * iteration order, in a list sized to the input up front.
 */
package app.media3;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import androidx.media3.common.MediaItem;


public final class MediaItemMapper {
	@NotNull
	public static ArrayList toMediaItems(@NotNull Collection songs) {
		Iterable songList = (Iterable) songs;
		ArrayList mediaItems = new ArrayList(songs.size());

		for (Object item : songList) {
			// Every element must be a TrackModel; any other type throws ClassCastException.
			TrackModel song = (TrackModel) item;

			String mediaId = String.valueOf(song.mediaStoreId);
			Uri songUri = song.getUri();
			mediaItems.add(app.playlist4.MediaItemFactory.fromTrack(song));
		}

		return mediaItems;
	}
}
