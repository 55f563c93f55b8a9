package app.cache;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * One cover image of the auto-cover list that AutoCoverCoroutine stores as JSON under
 * "key_cover_data_&lt;mode&gt;". Only the image address is read back; it is taken from whichever of
 * the usual field names the stored entry carries.
 */
public final class CoverItem {

    private static final String[] URL_KEYS = {"imgUrl", "img_url", "cover_url", "coverUrl", "url"};

    private final String imgUrl;

    public CoverItem(String imgUrl) {
        this.imgUrl = imgUrl == null ? "" : imgUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    /** Reads one stored entry; null when it holds no image address. */
    public static CoverItem fromJson(JsonElement element) {
        if (element == null || element.isJsonNull()) {
            return null;
        }
        if (element.isJsonPrimitive()) {
            String url = element.getAsString();
            return url.isEmpty() ? null : new CoverItem(url);
        }
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject obj = element.getAsJsonObject();
        for (String key : URL_KEYS) {
            JsonElement value = obj.get(key);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return new CoverItem(value.getAsString());
            }
        }
        return null;
    }
}
