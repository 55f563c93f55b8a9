/*
 * Restarts the load of a Native2StyleAdDelegate when invoked. Any existing loadJob is cancelled.
 * Then a Native2AdLoadCoroutine with the captured forced flag is launched in the lifecycle's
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


public final class ReloadNative2AdAction implements Function0 {
    public final Native2StyleAdDelegate delegate;
    public final boolean forced;

    public ReloadNative2AdAction(Native2StyleAdDelegate native2StyleAdDelegate, boolean z) {
        this.delegate = native2StyleAdDelegate;
        this.forced = z;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Native2StyleAdDelegate native2StyleAdDelegate = this.delegate;
        Job job = native2StyleAdDelegate.loadJob;
        if (job != null) {
            JobUtils.cancelJob(job);
        }
        // Storing the job lets the next reload or cancelJobs stop it; CoroutineStart.DEFAULT
        // schedules it at once, without waiting for a lifecycle state.
        native2StyleAdDelegate.loadJob = kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleKt.getCoroutineScope(native2StyleAdDelegate.lifecycleOwner), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new Native2AdLoadCoroutine(native2StyleAdDelegate, this.forced, null));
        return Unit.INSTANCE;
    }
}
