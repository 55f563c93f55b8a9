/*
 * Contract for reporting a bid's load success, or its failure with a loss reason.
 */
package app.ads5;

import admodel.AdConfig;

public interface BidResultListener {

    void notifyLoaded(AdConfig adConfig);

    void notifyFailed(AdConfig adConfig, AdConfig otherAdConfig, BidLossReason lossReason);
}
