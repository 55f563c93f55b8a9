/*
 * Base listener for the mediation SDK's per-layer load events that does nothing by default. Only
 * onBiddingEnd and oneLayerLoadStart can be overridden, because every other callback is final and
 * empty.
 */
package app.ads5;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.LoadAdEveryLayerListener;

public class DefaultLoadListener implements LoadAdEveryLayerListener {
    @Override
    public final void onAdAllLoaded(boolean z) {
    }

    @Override
    public final void onAdIsLoading(String str) {
    }

    @Override
    public final void onAdStartLoad(String str) {
    }

    /**
     * BiddingListener calls super first, so any work added here runs before its own forwarding.
     */
    @Override
    public void onBiddingEnd(TPAdInfo tPAdInfo, TPAdError tPAdError) {
        if (tPAdError != null) {
            tPAdError.getErrorCode();
        }
    }

    @Override
    public final void oneLayerLoadFailed(TPAdError tPAdError, TPAdInfo tPAdInfo) {
    }

    @Override
    public void oneLayerLoadStart(TPAdInfo tPAdInfo) {
    }

    @Override
    public final void oneLayerLoaded(TPAdInfo tPAdInfo) {
    }
}
