/*
 * Turns TradPlus layer and bidding callbacks into AdEventCallback calls on the listener of the
 * splash adapter passed in. Each forward reads that adapter's scene and listener at callback time
 * and sends nothing when the ad info or the listener is null. The network id is parsed with
 * Integer.parseInt, which throws NumberFormatException for a non-numeric id.
 */
package app.ads5;

import com.tradplus.ads.base.bean.TPAdError;
import com.tradplus.ads.base.bean.TPAdInfo;

public final class BiddingEventListener extends DefaultLoadListener {
   public final TradPlusSplashAdapter callback;

   public BiddingEventListener(String placementId, TradPlusSplashAdapter callback) {
      this.callback = callback;
   }

   @Override
   public final void oneLayerLoadStart(TPAdInfo tpAdInfo) {
      if (tpAdInfo != null) {
         boolean isBiddingNetwork = tpAdInfo.isBiddingNetwork;
         String adSourceId = tpAdInfo.adSourceId;
         int networkId = Integer.parseInt(tpAdInfo.adNetworkId);
         TradPlusSplashAdapter adapter = this.callback;
         String scene = adapter.adScene;
         AdEventCallback listener = adapter.listener;
         if (listener != null) {
            listener.onAdDisplayed(adSourceId, networkId, scene, isBiddingNetwork);
         }
      }

   }

   @Override
   public final void onBiddingEnd(TPAdInfo tpAdInfo, TPAdError tpAdError) {
      // The superclass handling runs before either forward.
      super.onBiddingEnd(tpAdInfo, tpAdError);
      TradPlusSplashAdapter adapter = this.callback;
      // Error code 0 counts as success and forwards the ecpm, parsed with Double.parseDouble. A
      // null error, like any nonzero code, takes the reportAdLoaded branch instead.
      if (tpAdError != null && tpAdError.getErrorCode() == 0) {
         AdEventCallback listener;
         if (tpAdInfo != null) {
            double ecpm = Double.parseDouble(tpAdInfo.ecpm);
            String adSourceId = tpAdInfo.adSourceId;
            int networkId = Integer.parseInt(tpAdInfo.adNetworkId);
            String scene = adapter.adScene;
            listener = adapter.listener;
            if (listener != null) {
               listener.onAdParamsReady(adSourceId, scene, ecpm, networkId);
            }
         }
      } else if (tpAdInfo != null) {
         String adSourceId = tpAdInfo.adSourceId;
         int networkId = Integer.parseInt(tpAdInfo.adNetworkId);
         String scene = adapter.adScene;
         AdEventCallback listener = adapter.listener;
         if (listener != null) {
            listener.reportAdLoaded(adSourceId, networkId, scene);
         }
      }

   }

   @Override
   public final void onBiddingStart(TPAdInfo tpAdInfo) {
      if (tpAdInfo != null) {
         String adSourceId = tpAdInfo.adSourceId;
         int networkId = Integer.parseInt(tpAdInfo.adNetworkId);
         TradPlusSplashAdapter adapter = this.callback;
         String scene = adapter.adScene;
         AdEventCallback listener = adapter.listener;
         if (listener != null) {
            listener.onShowFailed(networkId, adSourceId, scene);
         }
      }

   }
}
