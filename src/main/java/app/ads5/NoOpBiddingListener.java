/*
 * Load listener whose bidding-start callback does nothing; everything else comes from
 * DefaultLoadListener.
 */
package app.ads5;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class NoOpBiddingListener extends DefaultLoadListener {
   @Override
   public final void onBiddingStart(TPAdInfo info) {
   }
}
