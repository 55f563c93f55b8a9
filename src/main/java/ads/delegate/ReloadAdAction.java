/*
 * Restarts the load of a BannerOrNativeDelegate when invoked. Any existing loadJob is cancelled.
 * Then a BannerOrNativeBindCoroutine with the captured forced flag is launched in the lifecycle's
 * coroutine scope and stored as the new loadJob.
 */
package ads.delegate;

import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ReloadAdAction implements Function0 {
    public final BannerOrNativeDelegate delegate;
    public final boolean forced;

    public ReloadAdAction(BannerOrNativeDelegate bannerOrNativeDelegate, boolean z) {
        this.delegate = bannerOrNativeDelegate;
        this.forced = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        BannerOrNativeDelegate bannerOrNativeDelegate = this.delegate;
        Job job = bannerOrNativeDelegate.loadJob;
        if (job != null) {
            JobUtils.cancelJob(job);
        }
        // Storing the job lets the next reload or cancelJobs stop it, so one bind runs per slot;
        // CoroutineStart.DEFAULT schedules it at once, without waiting for a lifecycle state.
        bannerOrNativeDelegate.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(bannerOrNativeDelegate.lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BannerOrNativeBindCoroutine(bannerOrNativeDelegate, this.forced, null));
        return Unit.INSTANCE;
    }
}
