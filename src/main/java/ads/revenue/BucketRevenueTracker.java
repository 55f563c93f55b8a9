/*
 * Keeps a running ad-revenue total in MMKV. Each time revenue is added, it logs an Ad_Revenue_
 * event for every threshold in the ascending table that the total has just reached. Whether to
 * track comes from the lazily created FirstDayChecker, so shouldTrack ignores the format.
 */
package ads.revenue;

import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import ads.mediation.AdFormat;

import app.startup.FirstDayChecker;

import analytics.Analytics;

import prefs.PreferenceStore;

import factories.ElementFactory;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class BucketRevenueTracker implements RevenueTracker {
  public final @NotNull Lazy lazyEnabled = LazyKt.lazy(new ElementFactory(2));

  /**
   * Must stay sorted in ascending order of amount, because addRevenue stops at the first threshold
   * the new total has not reached.
   */
  public final @NotNull Pair<Double, String>[] thresholds = new Pair[] {
          new Pair(0.01d, "0010"),
          new Pair(0.02d, "0020"),
          new Pair(0.03d, "0030"),
          new Pair(0.04d, "0040"),
          new Pair(0.05d, "0050"),
          new Pair(0.06d, "0060"),
          new Pair(0.08d, "0080"),
          new Pair(0.10d, "0100"),
          new Pair(0.15d, "0150"),
          new Pair(0.2d, "0200"),
          new Pair(0.25d, "0250"),
          new Pair(0.3d, "0300"),
          new Pair(0.4d, "0400"),
          new Pair(0.5d, "0500"),
          new Pair(0.6d, "0600"),
          new Pair(0.8d, "0800"),
          new Pair(1.0d, "1000"),
  };

  public BucketRevenueTracker() {
  }

  @Override
  public boolean shouldTrack(@NotNull AdFormat format) {
    return ((FirstDayChecker) lazyEnabled.getValue()).isWithinFirstDay();
  }

  @Override
  public void addRevenue(final double revenue) {
    // Holds the total stored before this call. A missing MMKV instance or a failed read counts as
    // 0.0.
    double recordKey;
    String key = "cXbcqDVYJb8cpssN";
    if (!TextUtils.isEmpty(key)) {
      try {
        MMKV mmkv = PreferenceStore.getMmkv();
        if (mmkv != null) {
          recordKey = mmkv.decodeDouble(key);
        } else {
          recordKey = 0.0;
        }
      } catch (Throwable ignored) {
        recordKey = 0.0;
      }
    } else {
      recordKey = 0.0;
    }
    double total = revenue + recordKey;
    // The new total is stored before any event is logged, so each threshold is crossed only once
    // across calls.
    PreferenceStore.putDouble(key, total);
    // Report every threshold crossed between the previous and the new total
    for (final Pair<Double, String> pair : thresholds) {
      // Example: a prior total of 0.015 plus revenue of 0.02 gives 0.035. The 0.01 threshold is
      // skipped because it was already passed, events 0020 and 0030 are logged, and the method
      // returns at 0.04.
      if (recordKey < pair.getFirst()) {
        if (!(total >= pair.getFirst())) {
          return;
        }
        String event = "Ad_Revenue_"+pair.getSecond();
        Analytics.logEvent(event,null);
        Analytics.logBundleEvent(null, event);
      }
    }
  }
}
