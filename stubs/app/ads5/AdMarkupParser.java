package app.ads5;

/**
 * Stand-in for an internal of the com.exp.cj creative-parsing SDK that its copied resolver calls
 * (app.ads5.AdResolver / AdSdkInitializer.createAd): the extras of a Meta ad, read from its markup. The SDK's config never syncs here, so
 * this is not reached; it answers null.
 */
public final class AdMarkupParser {
    private AdMarkupParser() {
    }

    public static AdExtras resolveAdValue(Object data, AdType type) {
        return null;
    }
}
