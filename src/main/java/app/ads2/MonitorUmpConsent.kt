/*
 * Reads the stored IAB TCF consent string on the IO dispatcher. It then sets one Firebase
 * Analytics consent status, derived from that string, for all four consent types. If the string is
 * empty or fails to decode, Firebase consent stays unchanged.
 */
package app.ads2

import android.content.SharedPreferences
import com.google.firebase.analytics.FirebaseAnalytics
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.iabtcf.decoder.TCString

class MonitorUmpConsent(
    private val activity: SplashActivity,
    private val pref: SharedPreferences,
) {
    class ReadTcString(private val pref: SharedPreferences) {
        fun read(): String? {
            // A missing key returns the "" default, which makes run return without changing
            // anything.
            return pref.getString("IABTCF_TCString", "")
        }
    }

    suspend fun run() {
        val tc = withContext(Dispatchers.IO) {
            ReadTcString(pref).read()
        }
        if (tc == "") return
        // Any decoding or lookup exception is printed and skips the setConsent call.
        try {
            val adStorage =
                TCString.decode(tc).purposesConsent.contains(1)
            val personalization =
                TCString.decode(tc).vendorConsent.contains(755)
            val userData =
                TCString.decode(tc).vendorLegitimateInterest.contains(755)
            // GRANTED needs both purpose 1 consent and vendor 755 consent. For example, purpose 1
            // granted but vendor 755 refused gives DENIED for every type.
            val grantType: FirebaseAnalytics.ConsentStatus =
                if (adStorage && personalization) {
                    FirebaseAnalytics.ConsentStatus.GRANTED
                } else {
                    FirebaseAnalytics.ConsentStatus.DENIED
                }
            FirebaseAnalytics.getInstance(activity).setConsent(
                mapOf(
                    Pair(FirebaseAnalytics.ConsentType.AD_STORAGE, grantType),
                    Pair(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, grantType),
                    Pair(FirebaseAnalytics.ConsentType.AD_USER_DATA, grantType),
                    Pair(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, grantType),
                )
            )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
