/*
 * Base for ad slots that sit in a FrameLayout and follow an Android Lifecycle. The constructor
 * registers the slot as an observer, so onDestroy runs when the owner is destroyed. It then
 * cancels both jobs, pauses and destroys the adView, clears it and empties the container.
 * Subclasses supply requestAd, and listeners and reload actions write preloadJob and loadJob,
 * which cancelJobs stops together.
 */
package ads.delegate;

import kotlin.LazyKt;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import kotlinx.coroutines.Job;
import app.ads5.AdAdapter;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import di.LazyInitializer;
import ui.callback.ActionCallbacks;


import org.jetbrains.annotations.NotNull;

public abstract class BaseAdDelegate implements DefaultLifecycleObserver {
    @NotNull
    public final Lifecycle lifecycleOwner;
    @NotNull
    public final FrameLayout container;

    /**
     * Refresh job set by load listeners, and stopped by cancelJobs.
     */
    public Job preloadJob;

    /**
     * Ad attached to the slot, or null when none is; loadIntoContainer and onDestroy branch on
     * that null.
     */
    public AdAdapter adView;
    /**
     * Job for the current load; reload actions cancel it before storing a new one.
     */
    public Job loadJob;

    public abstract void requestAd(boolean forced);

    public BaseAdDelegate(@NotNull Lifecycle lifecycleOwner, @NotNull FrameLayout container) {
        this.lifecycleOwner = lifecycleOwner;
        this.container = container;
        LazyKt.lazy(new LazyInitializer(5));
        // This registration is what makes onDestroy run, so without it the ad and jobs would
        // outlive the screen.
        lifecycleOwner.addObserver(this);
    }

    public final void releaseAdView(@NotNull FrameLayout container) {
        try {
            // A container with zero height skips the whole step, so the adView is destroyed only
            // once the container has a measured height.
            if (container.getHeight() != 0) {
                ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
                layoutParams.height = container.getHeight();
                AdAdapter adHolder = adView;
                if (adHolder != null) {
                    adHolder.destroy();
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    /**
     * JobUtils.cancelJob skips null or finished jobs, so either field may be empty here.
     */
    public final void cancelJobs() {
        JobUtils.cancelJob(preloadJob);
        JobUtils.cancelJob(loadJob);
    }

    public final void loadIntoContainer() {
        // Runs only while no ad is attached; a container implementing ActionCallbacks gets
        // onDismiss, and any other container is left untouched.
        if (adView == null) {
            FrameLayout frameLayout = container;
            ActionCallbacks actionCallbacks = null;
            if (frameLayout instanceof ActionCallbacks) {
                actionCallbacks = (ActionCallbacks) frameLayout;
            }
            if (actionCallbacks != null) {
                actionCallbacks.onDismiss();
            }
        }
    }

    @Override // DefaultLifecycleObserver
    public final void onDestroy(@NotNull LifecycleOwner owner) {
        try {
            // Jobs stop first, so neither keeps working on an ad that is being torn down.
            cancelJobs();
            AdAdapter adHolder = adView;
            if (adHolder != null) {
                adHolder.pause();
            }
            AdAdapter adHolder2 = adView;
            if (adHolder2 != null) {
                adHolder2.destroy();
            }
            // Clearing the field makes a later loadIntoContainer treat the slot as empty.
            adView = null;
            container.removeAllViews();
        } catch (Throwable th) {
            th.printStackTrace();
            FirebaseCrashlytics.getInstance().recordException(th);
        }
    }

    /** The lifecycle the slot is bound to, under the name the Kotlin delegates use. */
    @NotNull
    public final Lifecycle getOwner() {
        return lifecycleOwner;
    }
}
