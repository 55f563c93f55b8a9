package app.ads5;

import kotlinx.coroutines.GlobalScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Init task whose start launches AdSdkStartupTask in GlobalScope, not tied to any lifecycle.
 */
public final class BiddingAdapter extends InitTask {
    @Override
    public final void start(final InitCallbackAdapter initCallbackAdapter) {
        GlobalScope globalScope = GlobalScope.INSTANCE;
        cl.c_2 dispatcher = vk.v0_2.a;
        // The callback adapter is handed to the startup task, which reports completion through it.
        vk.g_2.f(globalScope, cl.b_2.u, null, new AdSdkStartupTask(initCallbackAdapter, null, 2), 2);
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
