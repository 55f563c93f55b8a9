/*
 * Opens a media Uri with a MediaExtractor that lives as long as the object, and reads rotation,
 * duration and byte length once in the constructor through a short-lived MediaMetadataRetriever.
 * Callers select a track, then alternate readSample and advance, and must call release() to free
 * the extractor.
 */
package media.extract;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import app.media.errors.MediaSourceException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ExtractorSource implements ReleasableSource {
    /**
     * Duration in milliseconds from the metadata, or -1 when the key is absent.
     */
    public final long duration;
    public final MediaExtractor extractor;
    /**
     * Byte size of the media, or -1 when it cannot be found.
     */
    public final long length;
    /**
     * Degrees from the rotation metadata; stays 0 when the key is absent.
     */
    public int rotation;
    public final MediaRange source;

    /**
     * The retriever is used only inside this constructor and is released on both the failure path
     * and the normal path. The extractor is kept and is freed by release(), or here on failure.
     */
    public ExtractorSource(@NonNull final Context context, @NonNull Uri fileUri, @NonNull final MediaRange source) throws MediaSourceException {
        this.source = source;
        this.extractor = new MediaExtractor();
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            // Only IOException is caught here, and it is rethrown wrapped with the failing Uri.
            extractor.setDataSource(context, fileUri, /*headers*/null);
            mediaMetadataRetriever.setDataSource(context, fileUri);
        } catch (IOException e) {
            extractor.release();
            try {
                mediaMetadataRetriever.release();
            } catch (IOException ex) {

            }
            throw new MediaSourceException(fileUri, e);
        }
        String rotationString = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        if (rotationString != null) {
            rotation = Integer.parseInt(rotationString);
        }
        String durationString = mediaMetadataRetriever
                .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        this.duration =  durationString != null ? Long.parseLong(durationString) : -1;
        long videoSize = -1;
        final String scheme = fileUri.getScheme();

        // The length source depends on the scheme: a content Uri uses the descriptor's stat size,
        // a file Uri uses File.length(), and any other scheme keeps -1.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            AssetFileDescriptor fd = null;
            try {
                fd = context.getContentResolver().openAssetFileDescriptor(fileUri, "r");

                // A null descriptor yields 0, so the length becomes 0 rather than -1, while a
                // negative stat size leaves -1.
                long statSize =
                        fd == null ? 0 : fd.getParcelFileDescriptor().getStatSize();
                if (statSize >= 0) {
                    videoSize = statSize;
                }
            } catch (FileNotFoundException | IllegalStateException ex) {
                Log.e("e",
                        "Unable to extract length from targetFile: " + fileUri, ex);
            } finally {
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        Log.e("e",
                                "Unable to close file descriptor from targetFile: "
                                        + fileUri, e);
                    }
                }
            }
        } else if (ContentResolver.SCHEME_FILE.equals(scheme) && fileUri.getPath() != null) {
            final File file = new File(fileUri.getPath());
            // File.length() returns 0 for a missing file, so the length is then 0, not -1.
            videoSize = file.length();
        }

        this.length = videoSize;

        try {
            mediaMetadataRetriever.release();
        } catch (IOException ex) {

        }
    }

    @Override
    public final void release() {
        extractor.release();
    }

    public final void selectTrack(int track) {
        extractor.selectTrack(track);
    }

    /**
     * Reads the current sample of the selected track at buffer offset 0, and returns its byte
     * count or -1 when no samples remain.
     */
    public final int readSample(@NonNull ByteBuffer byteBuffer) {
        return extractor.readSampleData(byteBuffer, 0);
    }

    /**
     * Moves to the next sample; call it after each readSample to make progress.
     */
    public final void advance() {
        extractor.advance();
    }
}
