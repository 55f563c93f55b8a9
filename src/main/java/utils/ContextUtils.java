package utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The application context and the app's own version, as the event reporter sends them. A failing
 * package lookup gives 0 and "".
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /** The application context of the given one, or the context itself when it has none. */
    public static Context getAppContext(Context context) {
        if (context == null) return null;
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Throwable e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        if (context == null) return 0;
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /** The version name, e.g. "1.2.3". */
    public static String getVersion(Context context) {
        if (context == null) return "";
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }
}
