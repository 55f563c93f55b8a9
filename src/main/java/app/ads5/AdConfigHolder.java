/*
 * Holds process-wide static state for the ad layer, plus one lookup that returns the ad strategy
 * for a placement. getCachedAd works through the AdConfigLoader in adManager: it fills an empty
 * cache from local storage, then from the remote config, and refreshes a stale cache before
 * reading. Every field is static, so all callers share them.
 */
package app.ads5;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import android.content.Context;


import java.util.Calendar;
import java.util.HashMap;

import admodel.AdConfig;
import model.AdSettings.AdStrategy;
import app.startup.AppInitializer;

public final class AdConfigHolder {
   public static boolean enabled;
   public static String appId = "";
   public static AppInitializer bannerConfig;
   public static String placementId = "";
   public static String sessionId = "";
   public static String region = "";
   public static String userId = "";
   public static AdUnitKey cacheConfig;
   public static final HashMap adCache = new HashMap<>();
   public static ResponseToken nativeConfig;
   public static ConfigEntry rewardConfig;
   public static long lastUpdateTime;
   public static String token = "";
   public static AdConfigLoader adManager;
   public static AdConfig interstitialConfig;
   public static String language = "";
   public static String currentKey = "";

   /**
    * Returns null when no loader is set, no application context exists, the cache is still empty
    * after both fill attempts, or the placement has no entry. Each emptiness check tests the same
    * map reference fetched once, so it sees new entries only if the loader fills that map in
    * place.
    */
   public static AdStrategy getCachedAd(String placementId) {
      AdConfigLoader manager = AdConfigHolder.adManager;
      AdStrategy strategy = null;
      if (manager != null) {
         Context context = com.blankj.utilcode.util.Utils.getApp();
         if (context != null) {
            HashMap cache = manager.getAdInfoCache();
            if (cache.isEmpty()) {
               manager.loadFromCache(context);
            }

            if (cache.isEmpty()) {
               manager.fetchRemoteConfig(context, false);
            }

            if (!cache.isEmpty()) {
               // For a stale cache, Calendar field 12 (MINUTE) decides the path. At 10:00 with
               // enabled set, ConfigRefreshJob is launched on the Default dispatcher and the
               // current entry is read at once. At 10:05, fetchRemoteConfig is called directly
               // before the read.
               if (AdConfigLoader.Companion.isCacheExpired(context)) {
                  // at the start of each hour the refresh runs in the background
                  if (enabled && Calendar.getInstance().get(12) == 0) {
                     kotlinx.coroutines.CoroutineScope scope = kotlinx.coroutines.GlobalScope.INSTANCE;
                     kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                     kotlinx.coroutines.BuildersKt.launch(scope, defaultDispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConfigRefreshJob(manager, context, null));
                  } else {
                     manager.fetchRemoteConfig(context, false);
                  }
               }

               strategy = (AdStrategy) cache.get(placementId);
            }
         }
      }

      return strategy;
   }
}
