/*
 * Holds event-parameter rules parsed from a JSON string and answers which rule type applies to an
 * event and parameter pair. loadRules fills the rules list and the processEventNames set, and
 * getMatchedRuleType searches them. Both return at once when CrashReporter.disabled contains this
 * object, and other Throwables are passed to CrashReporter.reportError.
 */
package app.restrictive

import android.util.Log
import crash.CrashReporter
import com.facebook.e_2
import com.facebook.internal.i_2
import com.facebook.internal.j_2
import com.facebook.internal.u_2
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONException
import org.json.JSONObject

object RestrictiveRules {
    val TAG: String? = RestrictiveRules::class.java.canonicalName
    val rules: ArrayList<RestrictiveRule> = ArrayList<RestrictiveRule>()
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()
    var loaded = false
    fun getMatchedRuleType(eventName: String?, paramName: String?): String? {
        if (CrashReporter.disabled.contains(this)) return null
        return try {
            // Iterates over a copy of the list; rules are searched in order, so the first rule
            // with a matching event name and key wins, and any Exception is logged and yields
            // null.
            for (rule in ArrayList<RestrictiveRule?>(rules)) {
                if (rule != null && eventName == rule.eventName) {
                    for (key in rule.restrictiveParams.keys) {
                        if (paramName == key) {
                            return rule.restrictiveParams[key]
                        }
                    }
                }
            }
            null
        } catch (e: Exception) {
            Log.w(TAG, "getMatchedRuleType failed", e)
            null
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
            null
        }
    }

    fun loadRules() {
        if (CrashReporter.disabled.contains(this)) return
        try {
            val settings: i_2? = j_2.k(e_2.b(), false)
            // When no settings object or rule string is available, the rules loaded earlier stay
            // in place.
            if (settings == null) {
                return
            }
            val ruleString = settings.k
            if (ruleString == null || ruleString.length == 0) {
                return
            }
            // Malformed JSON throws here, before anything is cleared, so the earlier rules
            // survive.
            val jsonObject = JSONObject(ruleString)
            try {
                // Clearing happens only after parsing succeeds. A non-object value later makes
                // getJSONObject throw, and the inner catch then keeps only the entries read so
                // far.
                rules.clear()
                processEventNames.clear()
                val keys: Iterator<String> = jsonObject.keys()
                while (keys.hasNext()) {
                    val eventName: String = keys.next()
                    val value: JSONObject? = jsonObject.getJSONObject(eventName)
                    if (value != null) {
                        val jsonRestrictiveParam: JSONObject? = value.optJSONObject("restrictive_param")
                        val emptyMap = HashMap<String, String>()
                        val rule = RestrictiveRule()
                        rule.eventName = eventName
                        rule.restrictiveParams = emptyMap
                        // Events without "restrictive_param" are not added as rules but can still
                        // join processEventNames. Example:
                        // {"a":{"restrictive_param":{"p":"t"}},"b":{"process_event_name":1}} gives
                        // one rule a with p to t, and processEventNames holding b.
                        if (jsonRestrictiveParam != null) {
                            // If the converted map is not a HashMap, a ClassCastException goes to
                            // the outer Exception catch and loading stops there.
                            rule.restrictiveParams = u_2.g(jsonRestrictiveParam) as HashMap<String, String>
                            rules.add(rule)
                        }
                        if (value.has("process_event_name")) {
                            processEventNames.add(eventName)
                        }
                    }
                }
            } catch (e: JSONException) {
            }
        } catch (e: Exception) {
        } catch (e: Throwable) {
            CrashReporter.reportError(this, e)
        }
    }

    /**
     * Both lateinit fields are set right after construction in loadRules; reading them before that
     * throws.
     */
    class RestrictiveRule {
        lateinit var eventName: String
        lateinit var restrictiveParams: HashMap<String, String>
    }
}
