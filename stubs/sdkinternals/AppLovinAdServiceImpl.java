package sdkinternals;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

/**
 * Stand-in for an internal of the AppLovin SDK (a package-private static helper of
 * com.applovin.impl.sdk.AppLovinAdServiceImpl that hands a loaded ad to its listener) that a copied
 * branch calls (app.bridge.SwitchRunnable kind 2). It passes the ad on to the listener when both
 * are there.
 */
public final class AppLovinAdServiceImpl {
    private AppLovinAdServiceImpl() {
    }

    public static void g(AppLovinAdServiceImpl service, AppLovinAd ad, AppLovinAdLoadListener listener) {
        if (ad != null && listener != null) {
            listener.adReceived(ad);
        }
    }
}
