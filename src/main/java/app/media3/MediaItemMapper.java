package app.media3;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import lb.r0_2;

import org.jetbrains.annotations.NotNull;

import t1.q_2;
import t1.s_2;


public final class MediaItemMapper {
	@NotNull
	public static ArrayList toMediaItems(@NotNull Collection songs) {
		Iterable songList = (Iterable) songs;
		ArrayList mediaItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(songList, 10));

		for (Object item : songList) {
			TrackModel song = (TrackModel) item;

			q_2.c_2.a_2 clippingBuilder = new q_2.c_2.a_2();
			q_2.e_2.a_2 drmBuilder = new q_2.e_2.a_2();
			List streamKeys = Collections.emptyList();
			r0_2 subtitleConfigurations = r0_2.x;
			q_2.f_2.a_2 liveBuilder = new q_2.f_2.a_2();
			q_2.h_2 requestMetadata = q_2.h_2.d;
			String mediaId = String.valueOf(song.mediaStoreId);
			Uri songUri = song.getUri();
			w1.a_2.e(drmBuilder.b == null || drmBuilder.a != null);
			q_2.g_2 localConfiguration = new q_2.g_2(songUri, null, drmBuilder.a != null ? new q_2.e_2(drmBuilder) : null, null, streamKeys, null, subtitleConfigurations, -9223372036854775807L);

			mediaItems.add(new q_2(mediaId, new q_2.d_2(clippingBuilder), localConfiguration, new q_2.f_2(liveBuilder), s_2.J, requestMetadata));
		}

		return mediaItems;
	}
}
