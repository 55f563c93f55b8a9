package app.pricing;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Price rounding of the bid price tables (BidPriceTable keys its price points by it). */
public final class EditTextShapeDefaults {
    private EditTextShapeDefaults() {
    }

    /** The price rounded half up to cents: 1.234 gives 1.23, 1.235 gives 1.24. */
    public static double roundPrice(double price) {
        return BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }
}
