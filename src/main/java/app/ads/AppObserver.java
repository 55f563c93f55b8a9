/*
 * Turns process start and stop into AppOpenManager.onForegroundChanged(true) and (false), which
 * sets the foreground flag and counts returns to the foreground.
 */
package app.ads;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import org.jetbrains.annotations.NotNull;

/** Hands the process lifecycle (ProcessLifecycleOwner) to the AppOpenManager. */
public final class AppObserver implements DefaultLifecycleObserver {
    @NotNull
    public final AppOpenManager manager;

    public AppObserver(@NotNull AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStart(@NotNull LifecycleOwner owner) {
        // The process owner calls onStart when the app's first activity starts and onStop after
        // the last one stops.
        manager.onForegroundChanged(true);
    }

    @Override
    public void onStop(@NotNull LifecycleOwner owner) {
        manager.onForegroundChanged(false);
    }
}
