package app.ads5;

/**
 * The ad config record AdSettings carries under "vwml". Nothing reads its fields yet, so none are
 * bound; gson skips the keys it does not know.
 */
public final class AdItemsResponse extends BaseRecord {
}
