package app.ads5;

/**
 * Platform code (as AdUtils.networkName reads it) of the network that served an AdMob-mediated
 * ad, from the ad source id of its loaded adapter response: Meta Audience Network gives 11, Pangle
 * 6; AdMob's own network and every other source count as AdMob, 4.
 */
public final class AdNetworkMapper {
    private AdNetworkMapper() {
    }

    public static int resolveCode(String adSourceId) {
        if (adSourceId == null) {
            return 4;
        }
        switch (adSourceId.trim()) {
            // Meta Audience Network (bidding, waterfall)
            case "10568273599589928883":
            case "11198165126854996598":
                return 11;
            // Pangle (bidding, waterfall)
            case "3525379893916449117":
            case "4069896914521993236":
                return 6;
            default:
                return 4;
        }
    }
}
