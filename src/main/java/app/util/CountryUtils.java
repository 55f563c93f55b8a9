/*
 * Resolves a country code and caches it in a static field for later calls. A source that throws or
 * gives an empty answer falls through to the next source. An empty final result is stored as
 * empty, so the next call runs the whole lookup again.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dormerex.musicplayer.mp3.audio.player.MyApp;

import java.util.Locale;

import app.library.LanguageUtils;

public final class CountryUtils {
    /**
     * Holds the raw code as found, not upper-cased. Null or empty means not yet resolved.
     */
    public static String countryCode;

    public static String getCountryCode() {
        boolean empty = TextUtils.isEmpty(countryCode);
        String fallback = "";
        if (empty) {
            boolean flag = MyApp.sFirstRun;
            Context context = MyApp.getInstance();
            String simCountryIso;
            // SIM country first, then the system locale, then the default locale.
            try {
                // "phone" is the telephony service name. If the service is null, the code takes
                // the same empty-string path as a failed lookup.
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                if (telephonyManager != null) {
                    simCountryIso = telephonyManager.getSimCountryIso();
                    if (TextUtils.isEmpty(simCountryIso)) {
                        simCountryIso = "";
                    }
                } else {
                    simCountryIso = "";
                }
            } catch (Exception e) {
                e.printStackTrace();
                simCountryIso = "";
            }
            if (TextUtils.isEmpty(simCountryIso)) {
                try {
                    LocaleList locales = Resources.getSystem().getConfiguration().getLocales();
                    Object holder = LanguageUtils.INSTANCE;
                    // Only the first system locale is consulted. An empty locale list skips
                    // straight to the default-locale step.
                    if (locales.size() > 0) {
                        simCountryIso = locales.get(0).getCountry();
                        if (TextUtils.isEmpty(simCountryIso)) {
                            simCountryIso = "";
                        }
                    } else {
                        simCountryIso = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    simCountryIso = "";
                }
                if (TextUtils.isEmpty(simCountryIso)) {
                    simCountryIso = Locale.getDefault().getCountry();
                    if (TextUtils.isEmpty(simCountryIso)) {
                        simCountryIso = "";
                    }
                }
            }
            countryCode = simCountryIso;
        }
        // Upper-casing happens on every read. For example, a SIM value "us" is cached as "us" and
        // returned as "US", and an unresolved code returns an empty string.
        return !TextUtils.isEmpty(countryCode) ? countryCode.toUpperCase() : fallback;
    }
}
