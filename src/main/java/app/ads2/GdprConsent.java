/*
 * Holds consent state process-wide in static fields that are loaded from the preference store when
 * the class is first used, and opens the ATSDK GDPR consent dialog.
 * AdCallbackRelay.onResultCallback writes consentGiven and consentState back after the user
 * answers.
 */
package app.ads2;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.anythink.core.api.ATGDPRConsentDismissListener;
import com.anythink.core.api.ATSDK;

import org.jetbrains.annotations.NotNull;

import prefs.PreferenceStore;

public final class GdprConsent {
    public static boolean gdprFlag;
    public static int consentState;
    public static boolean consentGiven;

    @NotNull
    public static final String[] euCountryCodes;

    @NotNull
    public static final Integer[] euMccCodes;

    static {
        PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
        preferenceStore.getClass();
        int i = PreferenceStore.getInt("ShX3XCLFMcpnyYaH", 0);
        consentState = i;
        consentGiven = i == 1;
        euCountryCodes = new String[]{"AT", "BE", "BG", "CY", "CZ", "HR", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT", "LV", "RO", "LT", "LU", "MT", "NL", "PL", "PT", "SK", "SI", "ES", "SE", "GB", "CH"};
        // The country list has 29 entries and the number list has 30, so entries in the two arrays
        // do not pair up by index.
        euMccCodes = new Integer[]{232, 206, 284, 280, 230, 219, 238, 248, 244, 208, 262, 202, 216, 272, 222, 247, 226, 246, 270, 278, 204, 260, 268, 231, 293, 214, 240, 234, 235, 228};
    }

    public static void showConsentDialog(@NotNull final Activity activityFinder, boolean clear, @NotNull final ATGDPRConsentDismissListener listener) {
        // When clear is true, the four stored IAB TCF entries are removed from the default
        // preferences before the dialog opens. apply writes to disk in the background, but the
        // in-memory preferences no longer contain these keys by the time showGDPRConsentDialog is
        // called.
        if (clear) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activityFinder);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove("IABTCF_TCString");
            editor.remove("IABTCF_AddtlConsent");
            editor.remove("IABTCF_VendorConsents");
            editor.remove("IABTCF_PurposeConsents");
            editor.apply();
        }
        ATSDK.showGDPRConsentDialog(activityFinder, listener);
    }
}
