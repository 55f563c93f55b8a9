package app.ads5;

/**
 * Stand-in for an internal of the com.exp.cj creative-parsing SDK that its copied resolver calls
 * (app.ads5.AdResolver / AdSdkInitializer.createAd): the extras of an ad given as a markup string. The SDK's config never syncs here, so
 * this is not reached; it answers null.
 */
public final class ReflectiveAdLoader {
    private ReflectiveAdLoader() {
    }

    public static AdExtras loadAd(String data, AdType type) {
        return null;
    }
}
