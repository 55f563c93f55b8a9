/*
 * Show controller for AdKinds.kindE that sends each error message to AnalyticsReporter with the
 * unit id and code 5; the no-arg form uses an empty id.
 */
package app.ads5;

import org.jetbrains.annotations.NotNull;

public final class AdLoggerAdapter extends AdShowController<AdLoaderAdapter> {
   @Override
   public final void onError(@NotNull String errorMessage) {
      AnalyticsReporter.reportShouldShow(this.adUnitId, errorMessage, 5);
   }

   public AdLoggerAdapter() {
      this("");
   }

   public AdLoggerAdapter(@NotNull String adUnitId) {
      super(adUnitId, AdapterFactory2.DEFAULT, AdKinds.kindE);
   }
}
