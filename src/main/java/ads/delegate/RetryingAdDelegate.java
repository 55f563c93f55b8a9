/*
 * Adds bounded retries to an ad slot: a failed load requests the ad again unforced, and a success
 * resets the count.
 */
package ads.delegate;

import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public abstract class RetryingAdDelegate extends BaseAdDelegate {
    public int retryCount;
    public final int maxRetries = 3;

    public RetryingAdDelegate(@NotNull androidx.lifecycle.Lifecycle owner, @NotNull FrameLayout view) {
        super(owner, view);
    }

    public final void onLoadResult(boolean success) {
        if (success) {
            this.retryCount = 0;
        } else if (this.retryCount < this.maxRetries) {
            requestAd(false);
            this.retryCount++;
        }
    }
}
