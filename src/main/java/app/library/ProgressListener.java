package app.library;

import install.InstallStateImpl;
import progress.ProgressCallback;
import app.state.StateListener;
import app.core.UpdateManager;

public final class ProgressListener implements StateListener {
    public final ProgressCallback progressCallback;
    public final UpdateManager downloader;

    public ProgressListener(ProgressCallback progressCallback, UpdateManager appUpdate) {
        this.progressCallback = progressCallback;
        this.downloader = appUpdate;
    }

    @Override
    public final void onStateChanged(InstallStateImpl installState) {
        int installStatus = installState.getInstallStatus();
        ProgressCallback progressCallback = this.progressCallback;
        // Status 2 reports progress as a percentage, status 11 completes it and stops listening.
        if (installStatus == 2) {
            // Percent done, truncated: 512 of 2048 bytes gives 25. A total of 0 turns into
            // MAX_VALUE or 0 after the cast.
            progressCallback.invoke((int) ((float) installState.getBytesDownloaded() * 100 / installState.getTotalBytesToDownload()));
        } else if (installState.getInstallStatus() == 11) {
            progressCallback.invoke(100);
            // After reporting 100, it passes itself to onStateRemoved, so later states reach this
            // listener no more.
            this.downloader.onStateRemoved(this);
        }
    }
}
