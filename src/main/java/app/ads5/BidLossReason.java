package app.ads5;

/**
 * Why a bid lost, as told to the network's bid listener.
 */
public enum BidLossReason {
    INTERNAL,
    TIMEOUT,
    LOST_TO_HIGHER_BIDDER,
    BID_WIN_NOT_SHOW
}
