package admodel;

/**
 * What an ad instance reports with its events: its id, current price, format, network type and
 * price level. An instance keeps one and updates price and level as responses arrive.
 */
public final class AdReportData {
    public final String id;
    public double price;
    public final int format;
    public final int adType;
    public int level;
    /** Platform codes of the network that served the ad and of the network behind it, if any. */
    public int network;
    public int secondaryNetwork;
    /** The network's own name of the ad unit, when it reports one. */
    public String unitName;

    public AdReportData(String id, double price, int format, int adType, int level) {
        this.id = id;
        this.price = price;
        this.format = format;
        this.adType = adType;
        this.level = level;
    }
}
