/*
 * Carries eight string fields describing an ad, set directly after the no-argument constructor or
 * read from a JSONObject whose key names come from RemoteConfig settings. toJsonObject writes the
 * fields back out under RemoteConfig key names. Apart from remoteSetting67, the keys it writes are
 * not the ones the JSON constructor reads.
 */
package app.ads5;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdExtras {

    public String network;
    public String adType;
    public String region;
    public String requestId;
    public String sessionId;
    public String creativeId;
    public String appId;
    public String currency;

    /**
     * Each field is read with optString and an empty fallback, so a missing key leaves "" rather
     * than null. Only the no-argument constructor leaves fields null.
     */
    public AdExtras(JSONObject jsonObject) {
        this.sessionId = jsonObject.optString(RemoteConfig.remoteSetting29, "");
        this.requestId = jsonObject.optString(RemoteConfig.remoteSetting30, "");
        this.creativeId = jsonObject.optString(RemoteConfig.remoteSetting31, "");
        this.adType = jsonObject.optString(RemoteConfig.remoteSetting32, "");
        this.network = jsonObject.optString(RemoteConfig.remoteSetting33, "");
        this.currency = jsonObject.optString(RemoteConfig.remoteSetting34, "");
        this.region = jsonObject.optString(RemoteConfig.remoteSetting35, "");
        this.appId = jsonObject.optString(RemoteConfig.remoteSetting67, "");
    }

    public AdExtras() {}

    public final JSONObject toJsonObject() {
        JSONObject jSONObject = new JSONObject();
        try {
            // A field is written only when its RemoteConfig key name is non-empty, so a null or
            // blank key name drops that field instead of being passed to put.
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting67)) {
                jSONObject.put(RemoteConfig.remoteSetting67, this.appId);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting68)) {
                jSONObject.put(RemoteConfig.remoteSetting68, this.requestId);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting69)) {
                jSONObject.put(RemoteConfig.remoteSetting69, this.network);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting70)) {
                jSONObject.put(RemoteConfig.remoteSetting70, this.region);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting71)) {
                jSONObject.put(RemoteConfig.remoteSetting71, this.creativeId);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting72)) {
                jSONObject.put(RemoteConfig.remoteSetting72, this.adType);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting73)) {
                jSONObject.put(RemoteConfig.remoteSetting73, this.currency);
            }
            if (!TextUtils.isEmpty(RemoteConfig.remoteSetting74)) {
                jSONObject.put(RemoteConfig.remoteSetting74, this.sessionId);
            }
            return jSONObject;
        } catch (JSONException jSONException) {
            throw new RuntimeException(jSONException);
        }
    }

    @Override
    @NonNull
    public final String toString() {
        return "";
    }
}
