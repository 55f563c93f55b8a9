/*
 * Reports auction results back to a Pangle ad: a win is sent with a price of 0.0, and a loss is
 * sent with the winner's price, a reason code and the winner network's name.
 */
package app.ads5;

import admodel.AdConfig;

import com.bytedance.sdk.openadsdk.api.PangleAd;

public final class PangleBiddingListener implements BidResultListener {

  public final PangleAd nativeAd;

  public PangleBiddingListener(PangleAd bidAd) {
    nativeAd = bidAd;
  }

  @Override
  public final void notifyLoaded(AdConfig winner) {
    Double winnerPrice = 0.0;
    nativeAd.win(winnerPrice);
  }

  @Override
  public final void notifyFailed(AdConfig adInfo, AdConfig winner, BidLossReason reason) {
    String lossReason;
    if (reason == BidLossReason.BID_WIN_NOT_SHOW) {
      lossReason = "2";
    } else if (reason == BidLossReason.INTERNAL || reason == BidLossReason.TIMEOUT) {
      lossReason = "1";
    } else {
      lossReason = "102";
    }

    if (winner != null) {
      Double winnerPrice = winner.price;
      int platform = winner.adType;
      String winnerNetwork = AdUtils.networkName(platform);
      // Platforms 4 and 11 get fixed names in place of the one returned by AdUtils.networkName.
      if (platform == 4) {
        winnerNetwork = "admob";
      } else if (platform == 11) {
        winnerNetwork = "fan";
      }
      nativeAd.loss(winnerPrice, lossReason, winnerNetwork);
    } else {
      // When no winner is known, the loss carries a price of 0.0 and an empty network name.
      nativeAd.loss(0.0, lossReason, "");
    }
  }
}
