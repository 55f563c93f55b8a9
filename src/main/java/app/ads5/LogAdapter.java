/*
 * Show controller for secondary-strategy cascade ads of kind C that reports each show error to
 * analytics with code 2 under its ad unit id.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class LogAdapter extends AdShowController<CascadeAdapter> {

    @Override
    public final void onError(@NotNull String err) {
        AnalyticsReporter.reportShouldShow(adUnitId, err, 2);
    }

    public LogAdapter(@NotNull String adUnitId) {
        super(adUnitId, SecondaryStrategy.SECONDARY, AdKinds.kindC);
    }

    public LogAdapter() {
        this("");
    }
}
