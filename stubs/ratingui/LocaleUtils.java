package ratingui;

import java.util.Locale;

/**
 * Stand-in for the rate-us library's (com.app.raise, not served by any registry) locale check.
 * The library's own list is not available, so no locale counts as supported and the app's sheet
 * is always shown.
 */
public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static boolean isSupported(Locale locale) {
        return false;
    }
}
