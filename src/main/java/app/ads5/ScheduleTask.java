/*
 * Deferred task that picks between two lookups for a bid loader. When caching is allowed and the
 * loader's config mode is 2, it runs the highest-eCPM finder; otherwise it runs the fallback task.
 * Both share the same ids, ad data and the mutable double reference held in listener.
 */
package app.ads5;

import kotlin.jvm.internal.Ref.DoubleRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScheduleTask implements Function0 {
    public final boolean allowCache;
    public final BidLoader adapter;
    public final String adData;
    public final String adUnitId;
    public final String placementId;
    public final DoubleRef listener;

    public ScheduleTask(String adUnitId, String placementId, String adData, DoubleRef listener, BidLoader adapter, boolean allowCache) {
        this.allowCache = allowCache;
        this.adapter = adapter;
        this.listener = listener;
        this.adUnitId = adUnitId;
        this.placementId = placementId;
        this.adData = adData;
    }

    @Override
    public final Object invoke() {
        // Example: allowCache true with mode 2 gives enable true; allowCache false, or any mode
        // other than 2, gives false.
        boolean enable = (allowCache && adapter.config.mode == 2);

        AdTasks.runIf(enable,
                new HighestEcpmFinder(listener, adUnitId, placementId, adData, adapter)
        );

        AdTasks.runIfNot(enable,
                new FallbackTask(adUnitId, placementId, adData, listener, adapter, allowCache)
        );
        return Unit.INSTANCE;
    }
}
