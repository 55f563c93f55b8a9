/*
 * Plugs the AudienceNetworkAds SDK into InitTask. start initializes the SDK with the callback
 * wrapped in CallbackAdapter2, and getBiddingToken returns the SDK's bidder token. The three
 * encode methods fill URL templates by replacing the price, minimum-bid and loss macros.
 */
package app.ads5;

import kotlin.text.StringsKt;
import android.content.Context;

import app.bridge.CallbackAdapter2;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;

import org.jetbrains.annotations.NotNull;

public final class FacebookBidAdapter extends InitTask {

    public final String lossMacro = "${AUCTION_LOSS}";
    public final String priceMacro = "${AUCTION_PRICE}";
    public final String minBidMacro = "${MIN_BID_TO_WIN}";
    public final int defaultLossReason = 2;
    public final int internalLossReason = 9;
    public final int higherBidderLossReason = 102;

    @Override
    public final void start(InitCallbackAdapter callback) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        // Without an application context the SDK is not initialized and the callback is not
        // invoked.
        if (context != null) {
            AudienceNetworkAds.buildInitSettings(context)
                    .withInitListener(new CallbackAdapter2(callback, 9))
                    .initialize();
        }
    }

    @Override
    @NotNull
    public final String encodeBidPayload(String rawValue, double lossReason, BidLossReason bidLossReason) {
        if (rawValue == null) {
            return "";
        }

        // The loss code is 102 for LOST_TO_HIGHER_BIDDER, 9 for INTERNAL and 2 for any other or
        // null reason, and the double argument fills both price macros. Example:
        // "p=${AUCTION_PRICE}&l=${AUCTION_LOSS}" with 1.25 and LOST_TO_HIGHER_BIDDER gives
        // "p=1.25&l=102".
        int reason = defaultLossReason;
        if (bidLossReason == BidLossReason.LOST_TO_HIGHER_BIDDER) {
            reason = higherBidderLossReason;
        } else if (bidLossReason == BidLossReason.INTERNAL) {
            reason = internalLossReason;
        }

        return StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(rawValue, priceMacro, String.valueOf(lossReason), false),
                        minBidMacro,
                        String.valueOf(lossReason), false
                ),
                lossMacro,
                String.valueOf(reason), false
        );
    }

    @Override
    @NotNull
    public final String encodeBidResult(double rawValue, String encodedPayload) {
        // For a win, the value fills both price macros and the loss macro becomes 0. Replacements
        // match case exactly.
        return StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(encodedPayload, priceMacro, String.valueOf(rawValue), false),
                        minBidMacro,
                        String.valueOf(rawValue), false
                ),
                lossMacro,
                String.valueOf(0), false
        );
    }

    @Override
    @NotNull
    public final String encodePrice(double price, String rawValue) {
        // Same substitution as encodeBidResult with the arguments in the opposite order, e.g. 0.5
        // and "${MIN_BID_TO_WIN}|${AUCTION_LOSS}" give "0.5|0".
        return StringsKt.replace(
                StringsKt.replace(
                        StringsKt.replace(rawValue, priceMacro, String.valueOf(price), false),
                        minBidMacro,
                        String.valueOf(price), false
                ),
                lossMacro,
                String.valueOf(0), false
        );
    }

    @Override
    public final String getBiddingToken() {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        return BidderTokenProvider.getBidderToken(context);
    }
}
