package admodel;

import app.ads5.BidInfo;

/**
 * One ad source of a placement's waterfall or bidding list, as the ad config delivers it, plus
 * the state the mediation keeps on it while an instance of it loads and shows.
 */
public class AdConfig {
    /** Source id; running price averages and loaded lists are keyed by it. */
    public String id = "";
    /** Network unit id handed to the SDK adapter's load. */
    public String adUnitId = "";
    /** Network (SDK) type; picks the SDK initializer and adapter. */
    public int adType;
    /** Ad format (banner, interstitial, native, rewarded, splash...). */
    public int format;
    /** Price level; level 4 prices become a running average. */
    public int level;
    public double price;
    public long requestId;
    public String label = "";
    /** Network name or publisher id sent with the load and reported with events. */
    public String network = "";
    /** Load mode of the source (2: may be served from cache). */
    public int mode;
    /** Kind of source in the strategy lists (4: bidding or waterfall by {@link #bidding}). */
    public int networkType;
    public boolean bidding;
    /** A backup source: StrategyLoader lists it apart and leaves it out of the ready count. */
    public boolean backup;
    public boolean bidEnabled;
    public boolean isShown;
    /** The bid this source answered with, if any. */
    public BidInfo bidInfo;

    /** Load timeout from the ad config, in milliseconds. */
    public long timeout;
    /** Name of the strategy the source was last listed in (set when strategies are applied). */
    public String strategyName = "";
    /** Priority of that strategy. */
    public int priority;
    /** Running average eCPM of the source, seeded from AverageCache. */
    public double ecpm;
    /** Whether a bidding source has an answer ready. */
    public boolean ready;
    /** Floor price the source bids against. */
    public double floorPrice;
    /** Whether the network may load the source again by itself after a show. */
    public boolean autoLoad;
    /** Set for sources of network type 110101. */
    public boolean networkFlag;
    /** Multiplier the config applies to reported prices. */
    public double ratio = 1.0;
    /** Event code and status reported with the config to the ad callbacks (app.core.SessionCallbacks acts on code 20, status 4). */
    public int code;
    public int status;

    /** Placement id the banner adapter loads with and refresh events report. */
    public String placementId = "";
    /** Banner kind put into the load params as "type_banner". */
    public int bannerType;
    /** App id of the network account, reported with refresh events. */
    public long appId;
    /** Platform (network) code reported with refresh events. */
    public int platform;
    /** Custom network id reported with refresh show events. */
    public String customId = "";

    public AdConfig() {
    }

    /** A source as the ad config lists it (AdConfigLoader.buildConfig). */
    public AdConfig(String adUnitId, long timeout, int adType, boolean bidding, BidInfo bidInfo, double ecpm,
            int level, double floorPrice, boolean autoLoad, boolean networkFlag, int mode, double price,
            double ratio) {
        this.id = adUnitId;
        this.adUnitId = adUnitId;
        this.timeout = timeout;
        this.adType = adType;
        this.bidding = bidding;
        this.bidInfo = bidInfo;
        this.ecpm = ecpm;
        this.level = level;
        this.floorPrice = floorPrice;
        this.autoLoad = autoLoad;
        this.networkFlag = networkFlag;
        this.mode = mode;
        this.price = price;
        this.ratio = ratio;
    }

    /** The network type under the name the strategy code uses. */
    public int getKind() {
        return adType;
    }

    public boolean isBidding() {
        return bidding;
    }

    public AdConfig(String id, String adUnitId, int adType, int format, int level, double price) {
        this.id = id;
        this.adUnitId = adUnitId;
        this.adType = adType;
        this.format = format;
        this.level = level;
        this.price = price;
    }

    /** Sets the price here and in the instance's report data, so later events carry it. */
    public void updatePrice(double price, AdReportData reportData) {
        this.price = price;
        if (reportData != null) {
            reportData.price = price;
        }
    }

    /** Where the instance is being shown: the caller's placement name and kind, while active. */
    public String placement = "";
    public model.AdPlacement adPlacement;
    public boolean active;
    /** What the show request reports, filled from the instance's report data at show time. */
    public final java.util.HashMap<String, Object> params = new java.util.HashMap<>();

    /** Puts the instance's current price and level into the show parameters. */
    public void fillParams(java.util.HashMap<String, Object> params, AdReportData reportData) {
        params.put("price", reportData.price);
        params.put("level", reportData.level);
        params.put("placement", placement);
        params.put("type", adPlacement != null ? adPlacement.name() : "");
    }

    /** A revenue (eCPM) reported by the network replaces the configured price. */
    public void reportRevenue(double ecpm, AdReportData reportData) {
        updatePrice(ecpm, reportData);
    }
}
