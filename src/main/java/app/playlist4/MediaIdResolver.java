/*
 * Fills in MediaStore row ids for a list of tracks, then hands the list to a callback. For each
 * track that needs a lookup, its path picks a MediaStore collection: images, video, audio or the
 * general files table. That collection is queried for the row whose _data column equals the path,
 * and the found _id, or 0, is written back into the track. Lookups run one after another inside
 * invoke, and the callback receives the same list object, updated in place.
 */
package app.playlist4;

import kotlin.text.StringsKt;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import app.controller.base.BaseControllerActivity;
import app.controller.base.MediaDeleteCallback;
import app.media3.TrackModel;

import app.callback.WorkHelper;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MediaIdResolver implements Function0 {

    public final List tracks;

    public final BaseControllerActivity context;

    public final MediaDeleteCallback callback;

    public MediaIdResolver(List list, BaseControllerActivity baseControllerActivity, MediaDeleteCallback mediaDeleteCallback) {
        this.tracks = list;
        this.context = baseControllerActivity;
        this.callback = mediaDeleteCallback;
    }

    /**
     * A skipped track keeps its id. A looked-up track gets 0 when no row matches, when the query
     * returns null or when it throws.
     */
    @Override
    public final Object invoke() {
        Context context = this.context;
        List<TrackModel> list = this.tracks;
        for (TrackModel trackModel : list) {
            // Tracks that already have a MediaStore id are only looked up again when flag bit 0 is set
            if (trackModel.mediaStoreId != 0 && (trackModel.flags & 1) == 0) {
                continue;
            } else {
                String str = trackModel.path;
                long j = 0;

                // Only the _id column is requested, since that is the single value read back.
                String[] strArr = {"_id"};
                String[] strArr2 = {".jpg", ".png", ".jpeg", ".bmp", ".webp", ".heic", ".heif", ".apng", ".avif"};
                Uri uri2;
                int i2 = 0;
                // Collections are tried in order. An image extension (case-insensitive), an image
                // MIME type or a path under the images content URI selects images. Otherwise the
                // same three tests run for video, then for audio. For example, a path ending in
                // ".JPG" matches ".jpg" and selects images at once.
                while (true) {
                    if (i2 >= 9) {
                        String s = ConfigConstants.mimeTypeOf(str);
                        if (!s.startsWith("image")) {
                            // A string under the images content URI also counts as an image, even
                            // without an extension.
                            if (!str.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
                                String[] strArr3 = {".mp4", ".mkv", ".webm", ".avi", ".3gp", ".mov", ".m4v", ".3gpp"};
                                int i3 = 0;
                                while (true) {
                                    if (i3 >= 8) {
                                        String s2 = ConfigConstants.mimeTypeOf(str);
                                        if (!s2.startsWith("video")) {
                                            if (!str.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
                                                String[] strArr4 = {".mp3", ".wav", ".wma", ".ogg", ".m4a", ".opus", ".flac", ".aac", ".m4b"};
                                                int i4 = 0;
                                                while (true) {
                                                    if (i4 >= 9) {
                                                        String s3 = ConfigConstants.mimeTypeOf(str);
                                                        if (!s3.startsWith("audio")) {
                                                            if (!str.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString())) {
                                                                // Reached only when no extension, MIME type or URI
                                                                // prefix test matched any of the three media kinds.
                                                                uri2 = MediaStore.Files.getContentUri("external");
                                                                break;
                                                            }
                                                        }
                                                        uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                                        break;
                                                    }
                                                    if (StringsKt.endsWith(str, strArr4[i4], true)) {
                                                        uri2 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                                        break;
                                                    }
                                                    i4++;
                                                }
                                                // Each inner search also breaks out of its enclosing
                                                // loop, so uri2 is set exactly once before the
                                                // query.
                                                break;
                                            }
                                        }
                                        uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                        break;
                                    }
                                    if (StringsKt.endsWith(str, strArr3[i3], true)) {
                                        uri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                        break;
                                    }
                                    i3++;
                                }
                                break;
                            }
                        }
                        uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    }
                    if (StringsKt.endsWith(str, strArr2[i2], true)) {
                        uri2 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        break;
                    }
                    i2++;
                }
                String[] strArr5 = {str};
                try {
                    // The selection matches the exact stored file path; if several rows match,
                    // only the first is read.
                    Cursor queryUri = context.getContentResolver().query(uri2, strArr, "_data = ?", strArr5, null);
                    if (queryUri != null) {
                        Cursor cursor = queryUri;
                        try {
                            if (queryUri.moveToFirst()) {
                                j = queryUri.getLong(queryUri.getColumnIndex("_id"));
                            }
                        } catch (Throwable th) {
                            // The cursor is closed before the error reaches the outer catch, which
                            // discards it.
                            WorkHelper.closeFinally(cursor, th);
                            throw th;
                        }
                        WorkHelper.closeFinally(cursor, null);
                    }
                } catch (Exception unused) {
                }
                // Written even when the lookup failed, so a failure replaces any earlier id with
                // 0.
                trackModel.mediaStoreId = j;

            }
        }
        // Called once after every track has been handled, with the same list, even when nothing
        // was looked up or every lookup failed.
        this.callback.invoke(list);
        return Unit.INSTANCE;
    }
}
