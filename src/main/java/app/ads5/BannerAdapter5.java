/*
 * Banner ad unit that picks a network adapter from the configured ad type, loads through it, and
 * tears it down when the unit expires. fillParams creates the adapter and stores it in bannerAd.
 * isExpired and destroy later release that same adapter and drop the listener.
 */
package app.ads5;

import java.util.HashMap;

import admodel.AdConfig;

public final class BannerAdapter5 extends AdShowState {
   public AdAdapter bannerAd;

   @Override
   public final void fillParams(HashMap paramsMap) {
      AdConfig config = this.adInfo;
      int format = config.adType;
      AdEventForwarder eventForwarder = new AdEventForwarder(this);
      AdAdapter adapter;
      // Types 11 and 20 take the same BannerAdapter1 path as the default. Only 4, 6, 22 and 26 get
      // their own adapter classes, and the fields of types 4, 22 and 26 are set to empty strings,
      // -1 or a fixed height before the load.
      switch(format) {
      case 4:
         BannerAdHolder interstitialAd = new BannerAdHolder(eventForwarder);
         adapter = interstitialAd;
         interstitialAd.placementId = "";
         interstitialAd.priceRatio = -1.0D;
         interstitialAd.rawPrice = "";
         interstitialAd.cachedEcpm = -1.0D;
         interstitialAd.scene = "";
         break;
      case 5:
      case 7:
      case 8:
      case 9:
      case 10:
      case 12:
      case 13:
      case 14:
      case 15:
      case 16:
      case 17:
      case 18:
      case 19:
      case 21:
      case 23:
      case 24:
      case 25:
      default:
         adapter = new BannerAdapter1(eventForwarder);
         break;
      case 6:
         adapter = new BannerAdapter2(eventForwarder);
         break;
      case 11:
      case 20:
         adapter = new BannerAdapter1(eventForwarder);
         break;
      case 22:
         BannerAdWrapper wrapper = new BannerAdWrapper(eventForwarder);
         adapter = wrapper;
         wrapper.height = 50.0F;
         wrapper.placement = "";
         wrapper.requestId = "";
         break;
      case 26:
         BannerAdapter4 bannerAdapter = new BannerAdapter4(eventForwarder);
         adapter = bannerAdapter;
         bannerAdapter.placementId = "";
         bannerAdapter.pcc = "";
      }

      this.bannerAd = adapter;
      // The banner type goes into the shared params map before loadAd, so the adapter receives it
      // under the key type_banner alongside the caller's entries.
      paramsMap.put("type_banner", config.bannerType);
      adapter.loadAd(config.placementId, config.bidding, paramsMap);
   }

   @Override
   public final void destroy() {
      AdAdapter adapter = this.bannerAd;
      if (adapter != null) {
         adapter.destroy();
      }

      this.bannerAd = null;
      this.adListener = null;
   }

   @Override
   public final boolean isExpired() {
      // Calling isExpired has side effects. An expired banner is paused and then destroyed, and a
      // live unit whose adapter is missing or empty is destroyed too, so a true result always
      // leaves bannerAd null.
      boolean expired = super.isExpired();
      AdAdapter adapter;
      if (expired) {
         adapter = this.bannerAd;
         if (adapter != null) {
            adapter.pause();
         }
      }

      // a banner that is not expired is only kept while its adapter still holds an ad
      boolean result = true;
      if (!expired) {
         adapter = this.bannerAd;
         if (adapter != null ? !adapter.hasNoAd() : false) {
            result = false;
         }
      }

      if (result) {
         this.destroy();
      }

      return result;
   }

   @Override
   public final void pause() {
      AdAdapter adapter = this.bannerAd;
      if (adapter != null) {
         adapter.resume();
      }

   }

   public BannerAdapter5(AdConfig config, double minPrice, AdCallback statusNotifier) {
      super(config, minPrice, statusNotifier);
   }
}
