package ads.impression;

import ads.mediation.AdUnitConfig;

/** Something told of each positive ad revenue of the units it accepts (the revenue trackers). */
public interface ImpressionTracker {

    /** Whether revenue of this unit concerns the tracker. */
    boolean accepts(AdUnitConfig unit);

    /** One impression's revenue (per thousand, in USD). */
    void onRevenue(double revenue);
}
