package ads.revenue;

import com.tencent.mmkv.MMKV;

import prefs.PreferenceStore;

/**
 * The revenue-reporting switches, read once from the remote values stored in MMKV: whether ad
 * revenue is also reported as an in_purchase event ("in_purchase" = "1"; off by default).
 */
public final class RevenueConfig {
    private final boolean reportPurchase;

    public RevenueConfig() {
        boolean report = false;
        try {
            MMKV mmkv = PreferenceStore.getMmkv();
            if (mmkv != null) {
                report = "1".equals(mmkv.decodeString("in_purchase", "0"));
            }
        } catch (Throwable ignored) {
        }
        this.reportPurchase = report;
    }

    public boolean shouldReportPurchase() {
        return reportPurchase;
    }
}
