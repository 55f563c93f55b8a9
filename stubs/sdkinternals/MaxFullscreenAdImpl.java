package sdkinternals;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for an internal of the AppLovin SDK that a copied branch calls (a private static helper of MaxFullscreenAdImpl's listener, which the real SDK names
 * differently); it does nothing.
 */
public final class MaxFullscreenAdImpl {
    private MaxFullscreenAdImpl() {
    }

    public static class b_2 {
        public static void b(b_2 callback, MaxAd ad) {
        }
    }
}
