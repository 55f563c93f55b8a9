/*
 * InitTask whose start() hands startup work to an AdSdkStartupTask coroutine on the IO dispatcher
 * and returns at once. The callback adapter is passed to that task, and the task reports back
 * through it.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BiddingAdapter extends InitTask {
    @Override
    public final void start(final InitCallbackAdapter initCallbackAdapter) {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone
        // and no parent scope can cancel it. The callback adapter is the only way to learn that it
        // finished.
        kotlinx.coroutines.BuildersKt.launch(globalScope, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new AdSdkStartupTask(initCallbackAdapter, null, 2));
    }

    @Override
    @NotNull
    public final String encodeBidPayload(@Nullable String str, double d, @Nullable BidLossReason bidLossReason) {
        return "";
    }

    @Override
    @NotNull
    public final String encodeBidResult(double d, @Nullable String str) {
        return "";
    }

    @Override
    @NotNull
    public final String encodePrice(double d, @Nullable String str) {
        return "";
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }
}
