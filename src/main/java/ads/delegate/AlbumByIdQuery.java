package ads.delegate;

import app.ads.AnalyticsAdCallbacks;

/**
 * Show callbacks of a banner-or-native slot: once its ad is shown the container is told (it then
 * leaves the placeholder state); the rest is logged by AnalyticsAdCallbacks.
 */
public final class AlbumByIdQuery extends AnalyticsAdCallbacks {
    public final BannerOrNativeDelegate delegate;

    public AlbumByIdQuery(BannerOrNativeDelegate delegate) {
        super(2);
        this.delegate = delegate;
    }

    @Override // app.ads.AnalyticsAdCallbacks
    public final void onShow() {
        this.delegate.loadIntoContainer();
    }
}
