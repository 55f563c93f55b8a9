package analytics

import android.os.Bundle
import com.blankj.utilcode.util.Utils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's event log. Every event goes to Firebase Analytics; an event whose value is null is
 * sent without parameters. Bundle and map events (the ones the app also meant for its attribution
 * and Facebook channels, which are not in this build) go to Firebase with their parameters.
 * A failure to log is printed and never reaches the caller.
 */
object Analytics {

    /** Day numbers after install (day 1 is the install day) that get a "user_dayN_active" event. */
    @JvmField
    val activeDays: List<Int> = listOf(2, 3, 4, 5, 6, 7, 14, 30)

    @JvmStatic
    fun logEvent(name: String, value: String?) {
        val params = if (value == null) null else Bundle().apply { putString("value", value) }
        send(name, params)
    }

    @JvmStatic
    fun trackEvent(params: Bundle?, name: String) {
        send(name, params)
    }

    @JvmStatic
    fun logBundleEvent(params: Bundle?, name: String) {
        send(name, params)
    }

    @JvmStatic
    fun logEventWithParams(name: String, params: Map<String, Any?>) {
        val bundle = Bundle()
        for ((key, value) in params) {
            when (value) {
                null -> {}
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                else -> bundle.putString(key, value.toString())
            }
        }
        send(name, bundle)
    }

    @JvmStatic
    fun logNoFill(placement: String) {
        logEvent("ad_${placement}_nofill", null)
    }

    @JvmStatic
    fun logNoNetwork(placement: String) {
        logEvent("ad_${placement}_nonet", null)
    }

    @JvmStatic
    fun logActivityUnavailable(placement: String) {
        logEvent("ad_${placement}_noactivity", null)
    }

    /** One request event per placement; the value says whether an ad was already loaded. */
    fun logAdRequest(placement: String, loaded: Boolean) {
        logEvent("ad_${placement}_request", if (loaded) "loaded" else "unloaded")
    }

    @JvmStatic
    fun logAdShow(placement: String, loaded: Boolean) {
        logEvent("ad_${placement}_chance", if (loaded) "loaded" else "unloaded")
    }

    private fun send(name: String, params: Bundle?) {
        try {
            FirebaseAnalytics.getInstance(Utils.getApp()).logEvent(name, params)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }
}
