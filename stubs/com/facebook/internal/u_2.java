package com.facebook.internal;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/** Stand-in for an internal of the Facebook SDK (its utility object) that a copied branch reads (ads.TaskRunnable kind 12) and app.restrictive.RestrictiveRules calls. */
public class u_2 {
    public static final u_2 a = new u_2();

    /** Each key of the object with its value as a string (app.restrictive.RestrictiveRules). */
    public static Map<String, String> g(JSONObject object) {
        HashMap<String, String> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.optString(key));
        }
        return map;
    }
}
