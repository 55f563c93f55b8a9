package com.dormerex.musicplayer.mp3.audio.player;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's media scanner: Robolectric's own shadow records the paths and never answers. Here the media provider
 * (host.MediaStoreProvider) already holds the files' rows, so each path is reported scanned, as Android does, on a
 * thread of the scanner's own (not the app's main thread).
 */
@Implements(MediaScannerConnection.class)
public class HostMediaScanner {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        if (paths == null || callback == null) {
            return;
        }
        new Thread(() -> {
            for (String path : paths) {
                callback.onScanCompleted(path, null);
            }
        }, "media-scanner").start();
    }
}
