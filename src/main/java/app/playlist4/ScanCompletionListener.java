/*
 * Counts finished media scans down on an IntRef and runs the MediaIdResolver when the count
 * reaches zero.
 */
package app.playlist4;

import kotlin.jvm.internal.Ref.IntRef;
import android.media.MediaScannerConnection;
import android.net.Uri;


public final class ScanCompletionListener implements MediaScannerConnection.OnScanCompletedListener {

    public final IntRef counter;
    public final MediaIdResolver onAllScanned;

    public ScanCompletionListener(IntRef counter, MediaIdResolver mediaIdResolver) {
        this.counter = counter;
        this.onAllScanned = mediaIdResolver;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // The counter must start at the number of scans. With several listeners on one IntRef,
        // only the completion that takes it from 1 to 0 runs the resolver.
        int i = this.counter.element - 1;
        this.counter.element = i;
        if (i == 0) {
            this.onAllScanned.invoke();
        }
    }
}
