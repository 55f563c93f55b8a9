/*
 * Init task whose start launches a Pangle init job in the global scope on the IO dispatcher,
 * passing the callback and the task itself. Its bidding token is null and its price, bid result
 * and bid payload encoders return empty strings.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import org.jetbrains.annotations.NotNull;

public final class BiddingAdapter2 extends InitTask {

    public int retryCount;

    @Override
    public final void start(InitCallbackAdapter callback) {
        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone.
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new PangleInitJob(callback, this, null));
    }

    @Override
    public final String getBiddingToken() {
        return null;
    }

    @NotNull
    @Override
    public final String encodePrice(double price, @NotNull String adUnitId) {
        return "";
    }

    @NotNull
    @Override
    public final String encodeBidResult(double price, @NotNull String adUnitId) {
        return "";
    }

    @NotNull
    @Override
    public final String encodeBidPayload(@NotNull String adUnitId, double price, @NotNull BidLossReason lossReason) {
        return "";
    }
}
