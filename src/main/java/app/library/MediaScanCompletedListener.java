/*
 * Turns each media scan completion into a call of a no-argument function, ignoring the scanned
 * path and Uri.
 */
package app.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.jvm.functions.Function0;

public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Function0 onComplete;

    public MediaScanCompletedListener(Function0 preferenceListener) {
        this.onComplete = preferenceListener;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Runs once for each completion callback the scanner delivers.
        this.onComplete.invoke();
    }
}
