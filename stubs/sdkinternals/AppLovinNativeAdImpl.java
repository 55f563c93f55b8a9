package sdkinternals;

import app.bridge.TriggerInvalidationTracker;
import com.applovin.impl.v4_2;

/**
 * Stand-in for an internal of the AppLovin SDK (a private static helper of AppLovinNativeAdImpl)
 * that a copied branch calls. It returns nothing.
 */
public final class AppLovinNativeAdImpl {
    private AppLovinNativeAdImpl() {
    }

    public static Object v(TriggerInvalidationTracker tracker, v4_2 value) {
        return null;
    }

    /** app.bridge.ValueDispatcher kind 9 maps a value through this; nothing comes back. */
    public static Object u(v4_2 value) {
        return null;
    }
}
