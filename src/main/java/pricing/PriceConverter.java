package pricing;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Turns an ad's price (eCPM, per thousand impressions) into the value of one impression, as the
 * app-open ad keeps it for display (AppOpenAdWrapper.displayPrice).
 */
public final class PriceConverter {
    private PriceConverter() {
    }

    /** price / 1000, rounded half-up to 9 decimals; 2.5 gives 0.0025. */
    public static double convert(double price) {
        return new BigDecimal(price).divide(new BigDecimal(1000), 9, RoundingMode.HALF_UP).doubleValue();
    }
}
