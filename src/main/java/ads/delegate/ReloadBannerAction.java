/*
 * Restarts a Native3StyleDelegate's load. The current loadJob is cancelled (JobUtils accepts
 * null), and a Native3AdLoadCoroutine carrying the forced flag is launched in the lifecycle's
 * scope and kept as the new loadJob.
 */
package ads.delegate;

import androidx.lifecycle.LifecycleKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReloadBannerAction implements Function0 {
    public final Native3StyleDelegate delegate;
    public final boolean forced;

    public ReloadBannerAction(Native3StyleDelegate native3StyleDelegate, boolean z) {
        this.delegate = native3StyleDelegate;
        this.forced = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Native3StyleDelegate native3StyleDelegate = this.delegate;
        JobUtils.cancelJob(native3StyleDelegate.loadJob);
        // Keeping the job in loadJob means the next reload or cancelJobs can stop it, so two loads
        // never overlap for one slot.
        native3StyleDelegate.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(native3StyleDelegate.lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Native3AdLoadCoroutine(native3StyleDelegate, this.forced, null));
        return Unit.INSTANCE;
    }
}
