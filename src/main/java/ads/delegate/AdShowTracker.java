/*
 * Singleton AdTracker, built on AdSelector with argument 0, that reports each show attempt. It
 * notifies the chosen ad, or PrimarySource.ad when none was chosen, and logs an ad request with
 * that ad's loaded state.
 */
package ads.delegate;

import ads.mediation.AdController;
import sources.PrimarySource;
import analytics.Analytics;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdSelector;

public final class AdShowTracker extends AdSelector {

    @NotNull
    public static final AdShowTracker instance = new AdShowTracker();

    public AdShowTracker() {
        super(0);
    }

    @Override // ads.delegate.AdTracker
    public final void trackAdShow(@NotNull String placement, AdController<?> ad, boolean isImmersive) {
        // With a null ad the call goes to PrimarySource.ad, while the loaded flag logged below is
        // false in that case.
        java.util.Objects.requireNonNull(placement);
        (ad == null ? PrimarySource.ad : ad).onAdFailed(placement);
        Analytics.INSTANCE.logAdRequest(placement, ad != null ? ad.isLoaded() : false);
    }
}
