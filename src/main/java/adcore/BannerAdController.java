package adcore;

import org.jetbrains.annotations.NotNull;

import app.ads5.AdKinds;
import app.ads5.AnalyticsReporter;
import app.ads5.AdShowController;
import app.ads5.BannerAdapter5;
import app.ads5.PrimaryStrategy;

/**
 * The banner format's controller: loads through the kind-A loaders (PrimaryStrategy), shows the
 * pooled BannerAdapter5 instances. Errors are forwarded with the fixed value 1.
 */
public final class BannerAdController extends AdShowController<BannerAdapter5> {

    public BannerAdController() {
        this("");
    }

    public BannerAdController(@NotNull String adUnitId) {
        super(adUnitId, PrimaryStrategy.PRIMARY, AdKinds.kindA);
    }

    @Override
    public final void onError(@NotNull String message) {
        AnalyticsReporter.reportShouldShow(this.adUnitId, message, 1);
    }
}
