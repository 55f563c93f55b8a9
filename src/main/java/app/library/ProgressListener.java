/*
 * Relays Play Core install states to a progress callback as whole percentages, then unregisters
 * itself from UpdateManager after the finishing status; any other status is ignored.
 */
package app.library;

import com.google.android.play.core.install.InstallState;
import kotlin.jvm.functions.Function1;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import app.core.UpdateManager;

public final class ProgressListener implements InstallStateUpdatedListener {
    public final Function1 progressCallback;
    public final UpdateManager downloader;

    public ProgressListener(Function1 progressCallback, UpdateManager appUpdate) {
        this.progressCallback = progressCallback;
        this.downloader = appUpdate;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        int installStatus = installState.installStatus();
        Function1 progressCallback = this.progressCallback;
        // Status 2 reports progress as a percentage, status 11 completes it and stops listening.
        if (installStatus == 2) {
            // The float cast avoids integer division: 3,000,000 of 12,000,000 bytes gives 25, and
            // a result of 25.9 truncates to 25.
            progressCallback.invoke((int) ((float) installState.bytesDownloaded() * 100 / installState.totalBytesToDownload()));
        } else if (installState.installStatus() == 11) {
            progressCallback.invoke(100);
            // Passes itself so the manager removes this exact listener.
            this.downloader.onStateRemoved(this);
        }
    }
}
