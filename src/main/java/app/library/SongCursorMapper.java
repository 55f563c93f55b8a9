/*
 * Maps the cursor's current MediaStore audio row to a TrackModel and appends it to a
 * caller-supplied list if it passes the filters. It only reads columns and never moves the cursor,
 * so the caller iterates the rows and calls it once per row.
 */
package app.library;

import kotlin.text.StringsKt;
import android.content.ContentUris;
import android.database.Cursor;

import app.util2.DeviceUtils;
import app.media3.TrackModel;
import app.playlist4.ConfigConstants;
import app.media2.DurationLimits;
import app.util.FolderExclusions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SongCursorMapper implements Function1 {
    public final MediaLibrary filter;
    public final int minDuration;
    public final long minSize;
    public final ArrayList results;

    /**
     * i is the minimum duration in seconds and j the minimum size in bytes; arrayList receives the
     * accepted tracks.
     */
    public SongCursorMapper(int i, MediaLibrary mediaScanner, long j, ArrayList arrayList) {
        this.minDuration = i;
        this.filter = mediaScanner;
        this.minSize = j;
        this.results = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        String string;
        String string2 = "";
        Cursor cursor = (Cursor) obj;
        long j = cursor.getLong(cursor.getColumnIndex("_id"));
        String string3 = cursor.getString(cursor.getColumnIndex("title"));
        // Milliseconds become whole seconds: 215900 gives 215.
        int i = cursor.getInt(cursor.getColumnIndex("duration")) / 1000;
        // Keeps the last three digits: 2005 gives 5.
        int i2 = cursor.getInt(cursor.getColumnIndex("track")) % 1000;
        String string4 = cursor.getString(cursor.getColumnIndex("_data"));
        if (string4 == null) {
            string4 = "";
        }
        String str = string4;
        long j2 = cursor.getLong(cursor.getColumnIndex("_size"));
        String string5 = cursor.getString(cursor.getColumnIndex("artist"));
        String str2 = string5 == null ? "<unknown>" : string5;
        // The folder name comes from bucket_display_name only when DeviceUtils.hasBucketName is
        // true; a null value there becomes "<unknown>".
        if (DeviceUtils.hasBucketName()) {
            string = cursor.getString(cursor.getColumnIndex("bucket_display_name"));
            if (string == null) {
                string = "<unknown>";
            }
        } else {
            string = "";
        }
        String string6 = cursor.getString(cursor.getColumnIndex("album"));
        // A missing album falls back to the folder name, so it may be "<unknown>" or empty.
        if (string6 == null) {
            string6 = string;
        }
        String str3 = string6;
        long j3 = cursor.getLong(cursor.getColumnIndex("album_id"));
        long j4 = cursor.getLong(cursor.getColumnIndex("artist_id"));
        int i3 = cursor.getInt(cursor.getColumnIndex("year"));
        int i4 = cursor.getInt(cursor.getColumnIndex("date_added"));
        // The art URI is the album art base URI with the album id appended.
        String uri = ContentUris.withAppendedId(DeviceUtils.albumArtUri, j3).toString();
        boolean hasGenreSupport = DeviceUtils.hasGenreSupport();
        Integer discNumber = null;
        long j5;
        // Without genre support, genre stays empty, genre id is 0 and disc number is null; a
        // non-numeric disc_number string also gives null.
        if (hasGenreSupport) {
            String string7 = cursor.getString(cursor.getColumnIndex("genre"));
            if (string7 != null) {
                string2 = string7;
            }
            j5 = cursor.getLong(cursor.getColumnIndex("genre_id"));
            String string8 = cursor.getString(cursor.getColumnIndex("disc_number"));
            if (string8 != null) {
                discNumber = StringsKt.toIntOrNull(string8);
            }
        } else {
            j5 = 0L;
        }
        // Rows with a null or empty title are dropped before any filter runs.
        if (string3 != null && string3.length() != 0) {
            TrackModel trackModel = new TrackModel(0L, j, string3, str2, str, i, str3, string2, uri, i2, discNumber, string, j3, j4, j5, i3, j2, i4, 0, 0, 1);
            int maxSeconds = DurationLimits.getSeconds();
            MediaLibrary source = this.filter;
            // Each filter applies only when its limit is not -1: a track shorter than minDuration,
            // smaller than minSize, or inside an excluded parent folder is dropped. Example:
            // minDuration 30 drops a 20-second track.
            if (maxSeconds != -1 && this.minDuration > i) {
                source.getClass();
            } else if (DurationLimits.getBytes() != -1L && this.minSize > j2) {
                source.getClass();
            } else if (!FolderExclusions.getExcludedFolders().isEmpty() && FolderExclusions.getExcludedFolders().contains(ConfigConstants.getParentFolder(trackModel.path))) {
                source.getClass();
            } else {
                source.getClass();
                // AIFF files are left out of the results.
                if (!StringsKt.endsWith(trackModel.path, ".aiff", false) && !StringsKt.endsWith(trackModel.path, ".aif", false)) {
                    this.results.add(trackModel);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
