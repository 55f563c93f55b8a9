/*
 * Turns a JSON string into a map from ad unit keys to AdPayload objects, each with a title and an
 * optional JSON items array. The units object is itself a JSON string stored under
 * RemoteConfig.adUnitsKey. Empty input, a failed outer parse, or a result with no units all give
 * null instead of an exception.
 */
package app.ads5;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnitParser extends BaseRecord {

    /**
     * Keyed by the unit key from the JSON, with AdPayload values; set only by parse.
     */
    public ConcurrentHashMap adUnits;

    public static AdUnitParser parse(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try {
            // The units object is stored as a string, so it is read with optString and then parsed
            // a second time below.
            String unitsJson = new JSONObject(str).optString(RemoteConfig.adUnitsKey);
            if (TextUtils.isEmpty(unitsJson)) {
                return null;
            }
            ConcurrentHashMap concurrentHashMap = new ConcurrentHashMap();
            JSONObject jSONObject = new JSONObject(unitsJson);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                // Each key is parsed in its own try block, so one malformed unit is skipped
                // without losing the rest; keys whose value is not an object are skipped as well.
                try {
                    String next = keys.next();
                    JSONObject unitObject = jSONObject.optJSONObject(next);
                    if (unitObject != null) {
                        AdPayload adPayload = new AdPayload();
                        adPayload.title = unitObject.optString(RemoteConfig.titleKey);
                        String itemsJson = unitObject.optString(RemoteConfig.itemsKey);
                        // items stays unset when the string is empty, while a non-empty string
                        // that is not a valid array drops the whole unit through the catch.
                        if (!TextUtils.isEmpty(itemsJson)) {
                            adPayload.items = new JSONArray(itemsJson);
                        }
                        concurrentHashMap.put(next, adPayload);
                    }
                } catch (Exception e) {
                    
                }
            }
            // Null for an empty map lets callers treat bad input and no usable units the same way.
            if (concurrentHashMap.isEmpty()) {
                return null;
            }
            AdUnitParser adUnitParser = new AdUnitParser();
            adUnitParser.adUnits = concurrentHashMap;
            return adUnitParser;
        } catch (Exception e2) {
            return null;
        }
    }

    @Override
    public final String toString() {
        return "";
    }

}
