/*
 * Packs many small actions into one Runnable class: the kind given to the constructor picks a
 * branch in run, and target is cast to the type that branch expects. Most branches call a single
 * method on the target. Kind 9 posts a further task to the main thread, and any kind outside 0 to
 * 11 scans an activity's views for indexing.
 */
package ads;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.e3_2;
import com.applovin.impl.q1_2;
import com.applovin.impl.s3_2;
import com.applovin.impl.w1_2;
import com.applovin.impl.y3_2;
import com.applovin.impl.z0_2;
import com.tp.adx.sdk.common.InnerTaskManager;
import com.tp.adx.sdk.ui.InnerActivity;
import com.vungle.ads.internal.VungleInitializer;

import java.util.HashSet;

import crash.CrashReporter;
import events.ListenerRegistry;
import filters.ViewFilter;
import indexing.ActivityScanner;
import indexing.ViewHierarchy;
import indexing.ViewIndexer;
import views.ViewUtils;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; a target of the wrong type for its kind fails with
     * ClassCastException only when run executes.
     */
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((QueuedTask) obj).execute();
                return;
            case 1:
                ((e3_2) obj).notifyDataSetChanged();
                return;
            case 2:
                q1_2.B((q1_2) obj);
                return;
            case 3:
                s3_2.e((s3_2) obj);
                return;
            case 4:
                com.applovin.impl.sdk.d_2.b((com.applovin.impl.sdk.d_2) obj);
                return;
            case 5:
                com.applovin.impl.sdk.k_2.b((com.applovin.impl.sdk.k_2) obj);
                return;
            case 6:
                w1_2.a((w1_2) obj);
                return;
            case 7:
                y3_2.s((y3_2) obj);
                return;
            case 8:
                z0_2.d((z0_2) obj);
                return;
            case 9:
                int staticValue = InnerActivity.y0;
                InnerActivity innerActivity = (InnerActivity) obj;
                innerActivity.getClass();
                // The activity is handed to InnerActivity.a, which runs on the main thread through
                // InnerTaskManager rather than on the current thread.
                InnerTaskManager.getInstance().runOnMainThread(new InnerActivity.a(innerActivity));
                return;
            case 10:
                VungleInitializer.b((VungleInitializer) obj);
                return;
            case 11:
                for (ListenerRegistry.Listener listener : ((ListenerRegistry) obj).listeners) {
                    listener.getClass();
                }
                return;
            default:
                // In the default branch, nothing runs while CrashReporter lists ActivityScanner
                // among crashing classes.
                ActivityScanner scanner = (ActivityScanner) obj;
                if (CrashReporter.crashingClasses.contains(ActivityScanner.class)) {
                    return;
                }
                try {
                    // The activity is held through a reference that can return null; if the
                    // activity is gone or there is no root view, nothing is scanned.
                    View rootView = ViewUtils.getRootView(scanner.activityRef.get());
                    Activity activity = scanner.activityRef.get();
                    if (rootView != null && activity != null) {
                        for (View view : ViewHierarchy.getChildViews(rootView)) {
                            if (!ViewFilter.shouldSkip(view)) {
                                String text = ViewHierarchy.getTextOfView(view);
                                // Only views whose text is 1 to 300 characters long are bound;
                                // e.g. empty text or a 301-character label is skipped.
                                if (text.length() > 0 && text.length() <= 300) {
                                    HashSet<String> hashSet = ViewIndexer.trackedViews;
                                    ViewIndexer.Binder.attach(view, rootView, activity.getLocalClassName());
                                }
                            }
                        }
                        return;
                    }
                    return;
                } catch (Exception unused) {
                    return;
                } catch (Throwable th) {
                    CrashReporter.handle(ActivityScanner.class, th);
                    return;
                }
        }
    }
}
