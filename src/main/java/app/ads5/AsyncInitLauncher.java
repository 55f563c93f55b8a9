/*
 * Callable launcher that starts the auction-settling coroutine for a bid loader on the IO
 * dispatcher and stores the started job on that loader.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;

public final class AsyncInitLauncher implements Function0 {

    public final BidLoader adapter;

    public final Context context;

    public AsyncInitLauncher(BidLoader bidLoader, Context context) {
        adapter = bidLoader;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        cl.b_2 dispatcher = kotlinx.coroutines.Dispatchers.getIO();
        vk.w1_2 element = vk.w1_2.u;
        // Build a dedicated scope from the combined context and keep the started job
        al.c_2 scope = vk.g0_2.a(CoroutineContext.a_2.a(dispatcher, element));
        // The job is written onto the shared loader, replacing any earlier one; the coroutine
        // receives the same loader and context.
        adapter.job = vk.g_2.b(scope, null, new AuctionSettler(adapter, context, null), 3);
        return Unit.INSTANCE;
    }
}
