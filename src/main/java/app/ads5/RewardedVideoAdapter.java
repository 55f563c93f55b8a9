/*
 * Facebook Audience Network rewarded video adapter that loads with a bid payload and turns the
 * SDK's listener callbacks into AdAdapter reports. load creates a new RewardedVideoAd on the
 * application context and keeps it in rewardedAd, which hasNoAd and destroy test. The inner
 * listener then drives the reports.
 */
package app.ads5;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class RewardedVideoAdapter extends AdAdapter {
   public RewardedVideoAd rewardedAd;

   @Override
   public final void pause() {
   }

   @Override
   public final boolean hasNoAd() {
      return this.rewardedAd == null;
   }

   @Override
   public final void destroy() {
      RewardedVideoAd ad = this.rewardedAd;
      if (ad != null) {
         ad.destroy();
      }

      this.rewardedAd = null;
   }

   @Override
   public final void load(@NotNull String placementId, @NotNull HashMap extras) {
      Context context = com.blankj.utilcode.util.Utils.getApp();
      RewardedVideoAd ad = this.rewardedAd = new RewardedVideoAd(context, placementId);

      try {
         // The bid string is one extras entry passed through String.valueOf, so a missing entry
         // becomes the text null. Any exception thrown while building or starting the load is
         // reported as -10007 instead of escaping.
         ad.loadAd(ad.buildLoadAdConfig().withBid(String.valueOf(extras.get("yKoyqBHr"))).withAdListener(new RewardedVideoAdapter.RewardedAdListener()).withFailOnCacheFailureEnabled(true).build());
      } catch (Throwable e) {
         this.reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION");
      }

   }

   public RewardedVideoAdapter(AdEventCallback callback) {
      super(callback);
   }

   public final class RewardedAdListener implements RewardedVideoAdListener {
      @Override
      public final void onAdLoaded(@NotNull Ad ad) {
         AdAdapter adapter = RewardedVideoAdapter.this;
         // reportCode(11) is sent before reportLoaded, so whatever handles the code sees it ahead
         // of the load report.
         adapter.reportCode(11);
         adapter.reportLoaded();
      }

      @Override
      public final void onRewardedVideoClosed() {
         RewardedVideoAdapter.this.reportClosed();
      }

      @Override
      public final void onError(@NotNull Ad ad, @NotNull AdError error) {
         int errorCode = error.getErrorCode();
         String errorMessage = error.getErrorMessage();
         RewardedVideoAdapter.this.reportPlacementError(errorCode, errorMessage);
      }

      @Override
      public final void onRewardedVideoCompleted() {
         // Completion of the video goes straight to the callback as onAdDismissed and is skipped
         // when no callback is set.
         AdEventCallback callback = RewardedVideoAdapter.this.listener;
         if (callback != null) {
            callback.onAdDismissed();
         }

      }

      @Override
      public final void onAdClicked(@NotNull Ad ad) {
         RewardedVideoAdapter.this.reportClicked();
      }

      @Override
      public final void onLoggingImpression(@NotNull Ad ad) {
         RewardedVideoAdapter.this.reportShown();
      }
   }
}
