/*
 * Accepts revenue only for interstitial ads, and only while the lazily created FirstDayChecker
 * reports the first day. addRevenue has no body, so accepted revenue changes nothing here.
 */
package ads.revenue;

import ads.mediation.AdFormat;

import app.startup.FirstDayChecker;
import app.startup.LazyFactory;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class InterstitialRevenueGate implements RevenueTracker {
  public final @NotNull Lazy lazyEnabled = LazyKt.lazy(new LazyFactory(1));

  public InterstitialRevenueGate() {
  }

  @Override
  public boolean shouldTrack(@NotNull AdFormat format) {
    return format == AdFormat.Interstitial && ((FirstDayChecker) lazyEnabled.getValue()).isWithinFirstDay();
  }

  @Override
  public void addRevenue(final double revenue) {    
  }
}
