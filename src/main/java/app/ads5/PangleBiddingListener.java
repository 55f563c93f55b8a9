package app.ads5;

import admodel.AdInfo;

import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd;

public final class PangleBiddingListener implements BidResultListener {

  public final PAGNativeAd nativeAd;

  public PangleBiddingListener(PAGNativeAd bidAd) {
    nativeAd = bidAd;
  }

  @Override
  public final void notifyLoaded(AdInfo winner) {
    // The win is always reported with price 0.0, whoever won.
    Double winnerPrice = 0.0;
    nativeAd.win(winnerPrice);
  }

  @Override
  public final void notifyFailed(AdInfo adInfo, AdInfo winner, BidLossReason reason) {
    String lossReason;
    // Loss codes: "2" for won but not shown, "1" for internal or timeout, "102" for every other
    // reason.
    if (reason == BidLossReason.BID_WIN_NOT_SHOW) {
      lossReason = "2";
    } else if (reason == BidLossReason.INTERNAL || reason == BidLossReason.TIMEOUT) {
      lossReason = "1";
    } else {
      lossReason = "102";
    }

    if (winner != null) {
      Double winnerPrice = winner.price;
      int platform = winner.platform;
      String winnerNetwork = com.google.gson.internal.e_2.e(platform);
      // Platforms 4 and 11 override the name returned by e_2.e.
      if (platform == 4) {
        winnerNetwork = "admob";
      } else if (platform == 11) {
        winnerNetwork = "fan";
      }
      nativeAd.loss(winnerPrice, lossReason, winnerNetwork);
    } else {
      // With no winner, the loss carries price 0 and an empty network name.
      nativeAd.loss(0.0, lossReason, "");
    }
  }
}
