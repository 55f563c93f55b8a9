package app.ads5;

import android.content.Context;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

/**
 * The TradPlus default configs bundled with the app: a placement may ship its dashboard config as
 * assets/tradplus/<placement id>.json, handed to the SDK (setDefaultConfig) so its first load does
 * not wait for the config download. A placement without one loads without.
 */
public final class PreloadUtil {
    private static final String DIR = "tradplus";

    private PreloadUtil() {
    }

    /** Whether the placement has a bundled default config. */
    public static boolean isCached(String placementId) {
        Context context = com.blankj.utilcode.util.Utils.getApp();
        if (context == null || placementId == null || placementId.isEmpty()) {
            return false;
        }
        try {
            String[] names = context.getAssets().list(DIR);
            if (names == null) {
                return false;
            }
            for (String name : names) {
                if (name.equals(placementId + ".json")) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
        }
        return false;
    }

    /** The placement's bundled default config text, or null when it has none or it can't be read. */
    public static String getPreloadDir(Context context, String placementId) {
        if (context == null || placementId == null) {
            return null;
        }
        try (InputStream in = context.getAssets().open(DIR + "/" + placementId + ".json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringWriter out = new StringWriter();
            char[] buffer = new char[4096];
            int n;
            while ((n = reader.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString();
        } catch (Throwable e) {
            return null;
        }
    }
}
