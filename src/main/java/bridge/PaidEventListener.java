package bridge;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.ads5.AdAdapter;

/**
 * Paid-event listener an ad adapter attaches before a show. The network reports the revenue of
 * the impression in micros of a currency unit; it reaches the adapter as eCPM (revenue of 1,000
 * impressions), so 2,500 micros report 2.5. The kind tells which adapter set it (14: app open).
 */
public final class PaidEventListener implements OnPaidEventListener {
    public final Object target;
    public final int kind;

    public PaidEventListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        if (adValue != null && target instanceof AdAdapter) {
            ((AdAdapter) target).reportRevenue(adValue.getValueMicros() / 1000.0);
        }
    }
}
