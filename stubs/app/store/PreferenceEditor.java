package app.store;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for an internal of Firebase Sessions that a copied branch (app.files.ActionLambda) calls:
 * the editable preferences of its session data store, keyed by name.
 */
public class PreferenceEditor {
    public final Map<String, Object> values = new LinkedHashMap<>();

    public void put(String key, String value) {
        values.put(key, value);
    }
}
