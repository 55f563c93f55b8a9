package app.ads5;

/**
 * Stand-in for an internal of the com.exp.cj creative-parsing SDK that its copied resolver calls
 * (app.ads5.AdResolver / AdSdkInitializer.createAd): one link of a resolve chain (the value the link names on target). The SDK's config never syncs here, so
 * this is not reached; it answers null.
 */
public final class AdTasks {
    private AdTasks() {
    }

    public static Object apply(Object target, AdLinkInfo link) {
        return null;
    }
}
