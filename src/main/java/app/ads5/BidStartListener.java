/*
 * Load listener that stores a priority given at construction and overrides the bidding-start
 * callback of DefaultLoadListener.
 */
package app.ads5;

import com.tradplus.ads.base.bean.TPAdInfo;

public final class BidStartListener extends DefaultLoadListener {
   public final int priority;

   @Override
   public final void onBiddingStart(TPAdInfo info) {
      int priority = this.priority;
   }

   public BidStartListener(int priority) {
      super();
      this.priority = priority;
   }
}
