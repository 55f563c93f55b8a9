/*
 * Keeps four independent revenue accumulators in MMKV, one per fixed threshold. Whenever one
 * reaches its threshold, it logs a troas-prefixed event with the accumulated USD value and resets
 * that accumulator to zero. shouldTrack accepts every format.
 */
package ads.revenue;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.mmkv.MMKV;

import ads.mediation.AdFormat;

import analytics.Analytics;

import prefs.PreferenceStore;

import org.jetbrains.annotations.NotNull;

public final class FixedThresholdRevenueTracker implements RevenueTracker {
    public FixedThresholdRevenueTracker() {
    }
    @Override
    public boolean shouldTrack(@NotNull AdFormat format) {
        return true;
    }

    @Override
    public void addRevenue(final double revenue) {
        reportFixedThreshold("0005", revenue, 0.005);
        reportFixedThreshold("0010", revenue, 0.01);
        reportFixedThreshold("0020", revenue, 0.02);
        reportFixedThreshold("0050", revenue, 0.05);
    }

    /**
     * Each event name is combined with a fixed string to form its own storage key, so the four
     * thresholds never share a total. A missing or unreadable store counts as zero.
     */
    public static void reportFixedThreshold(final String prefix, final double revenue, final double threshold) {
        String event = "troas".concat(prefix);
        String key = androidx.appcompat.widget.a_2.m("qofclkKBZ4w1E3Zf", event);
        double stored;
        if (!TextUtils.isEmpty(key)) {
            try {
                MMKV mmkv = PreferenceStore.getMmkv();
                if (mmkv != null) {
                    stored = mmkv.decodeDouble(key);
                } else {
                    stored = 0.0;
                }
            } catch (Throwable th) {
                stored = 0.0;
            }
        } else {
            stored = 0.0;
        }
        double total = stored + revenue;
        if (total >= threshold) {
            // Report the accumulated revenue and start counting again from zero
            Bundle bundle = new Bundle();
            bundle.putString("currency", "USD");
            // Rounds to six decimal places, so 0.0070000001 is reported as 0.007.
            bundle.putDouble("value", Math.rint(total * 1000000) / 1E06);
            Analytics.logBundleEvent(bundle, event);
            PreferenceStore.putDouble(key, 0.0);
        } else {
            // Below the threshold, the revenue is carried over and added on the next call.
            PreferenceStore.putDouble(key, total);
        }
    }
}
