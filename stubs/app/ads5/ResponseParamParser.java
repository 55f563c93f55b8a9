package app.ads5;

/**
 * Stand-in for an internal of the com.exp.cj creative-parsing SDK that its copied resolver calls
 * (app.ads5.AdResolver / AdSdkInitializer.createAd): the extras of an AdMob ad, read from its response. The SDK's config never syncs here, so
 * this is not reached; it answers null.
 */
public final class ResponseParamParser {
    private ResponseParamParser() {
    }

    public static AdExtras buildParams(Object data, AdType type) {
        return null;
    }
}
