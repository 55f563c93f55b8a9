/*
 * Plain holder of a title and a JSON array of items; toString returns an empty string.
 */
package app.ads5;

import org.json.JSONArray;

public final class AdPayload {
    public String title;
    public JSONArray items;
    @Override
    public final String toString() {
        return "";
    }
}
