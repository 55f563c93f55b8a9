package app.library;

import android.media.MediaScannerConnection;
import android.net.Uri;

import app.ads2.PreferenceListener;

/**
 * Runs onComplete once per scan callback and ignores the path and URI.
 */
public final class MediaScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    public final PreferenceListener onComplete;

    public MediaScanCompletedListener(PreferenceListener preferenceListener) {
        this.onComplete = preferenceListener;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        this.onComplete.invoke();
    }
}
