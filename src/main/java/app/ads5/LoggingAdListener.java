/*
 * Show controller tied to TertiaryStrategy.TERTIARY and AdKinds.kindB, with an empty unit id by
 * default, that forwards each error to AnalyticsReporter.reportShouldShow with code 3.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class LoggingAdListener extends AdShowController<AdController> {

    public LoggingAdListener() {
        this("");
    }

    public LoggingAdListener(@NotNull String adUnitId) {
        super(adUnitId, TertiaryStrategy.TERTIARY, AdKinds.kindB);
    }

    @Override
    public final void onError(@NotNull String message) {
        AnalyticsReporter.reportShouldShow(this.adUnitId, message, 3);
    }
}
