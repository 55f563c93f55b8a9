package app.ads5;

/**
 * The ad config the creative-parsing SDK keeps once synced: the parsed sync payload. AdResolver reads
 * it from ConfigManager.adConfig.
 */
public final class ConfigHolder {
    public SyncResponse syncResponse;
}
