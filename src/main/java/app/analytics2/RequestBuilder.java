/*
 * Assembles a signed JSON request body from a cached block of device and app parameters plus
 * fields added on each call. buildParams fills the block once per instance and loads missing
 * AppConfig values from PrefStore, then adds a fresh timestamp and random string every time.
 * appendParam flattens the root object into a canonical key=value string, the stored user id is
 * appended, and RandomHolder.sign of that string goes into "sign". The extra array is attached
 * only after signing, so the signature does not cover it.
 */
package app.analytics2;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;
import com.tencent.mmkv.MMKV;

import java.util.Iterator;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

import events.AppEvents;
import app.util.PrefStore;
import app.util.SessionTimer;

public final class RequestBuilder {

    public final int appId;

    /**
     * A null list is replaced with an empty array, so the body always carries this field.
     */
    public final JsonArray extra;

    /**
     * Built on the first buildParams call and reused afterwards, so later changes to the device id
     * or network state are not seen by this instance.
     */
    public JsonObject cachedParams;

    public RequestBuilder(JsonArray extraList, int appId) {
        this.extra = (extraList == null) ? new JsonArray() : extraList;
        this.appId = appId;
    }

    /**
     * Appends the value in signing form; top-level object keys are sorted, nested objects keep their order.
     */
    public static void appendParam(StringBuilder sb, String key, JsonElement value, int depth) {
        // Entries are written as key=value with no separator between them; primitives use their
        // string form and null becomes "null".
        String t;
        if (key != null) {
            sb.append(key);
            sb.append("=");
        }
        if (value == null || value instanceof JsonNull) {
            t = "null";
        } else if (value instanceof JsonPrimitive) {
            t = value.getAsString();
        } else if (value instanceof JsonObject) {
            JsonObject map = value.getAsJsonObject();
            java.util.Map<String, JsonElement> members = map.asMap();
            Set keySet;
            // At depth 0 keys are sorted and no braces are written, while nested objects keep
            // insertion order: {"b":1,"a":{"y":2,"x":3}} becomes a={y=2x=3}b=1.
            if (depth > 0) {
                sb.append("{");
                keySet = members.keySet();
            } else {
                keySet = new TreeSet(members.keySet());
            }

            Iterator keyIterator = keySet.iterator();
            while (keyIterator.hasNext()) {
                String mapKey = (String) keyIterator.next();
                appendParam(sb, mapKey, map.get(mapKey), depth + 1);
            }
            // The top level returns here, so no closing brace is written for it.
            if (depth <= 0) {
                return;
            }
            t = "}";
        } else if (value instanceof JsonArray) {
            // Array elements are written without keys, separated by commas inside brackets.
            sb.append("[");
            int index = 0;
            for (JsonElement jsonValue : value.getAsJsonArray().asList()) {
                if (index > 0) {
                    sb.append(",");
                }
                appendParam(sb, null, jsonValue, depth + 1);
                index++;
            }
            t = "]";
        } else {
            t = "null";
        }
        sb.append(t);
    }

    /**
     * Builds payload string including device/app metadata.
     */
    public String buildParams(Context ctx) {
        JsonObject root = new JsonObject();
        JsonObject params = cachedParams;
        if (params == null) {
            params = new JsonObject();
            Random rnd = RandomHolder.random;
            AppEvents ev = AppEvents.instance;

            params.addProperty("sz1g", ev.getDeviceId());
            params.addProperty("vx30", String.valueOf(appId));

            // The lowercase brand is cached in RandomHolder and shared by all instances.
            if (TextUtils.isEmpty(RandomHolder.brand) && Build.BRAND != null) {
                RandomHolder.brand = Build.BRAND.toLowerCase();
            }
            params.addProperty("zpqv", RandomHolder.brand);

            params.addProperty("qusl", String.valueOf(Build.VERSION.SDK_INT));
            params.addProperty("nr6t", com.google.gson.internal.e_2.f());
            params.addProperty("jfx1", ev.getDeviceId());
            params.addProperty("s6yc", RandomHolder.getDeviceType());

            AppConfig cfg = AppConfig.DEFAULT;
            // Each AppConfig value is read from PrefStore only while it is null and is not read
            // again once loaded.
            if (cfg.referrer == null) {
                cfg.referrer = PrefStore.getString("WByh31Ks", "");
            }
            params.addProperty("qq9a", cfg.referrer);

            params.addProperty("kmk7", 1);

            // تحديد نوع الاتصال
            String netType = null;
            if (ctx != null) {
                ConnectivityManager cm =
                        (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (cm != null) {
                    try {
                        // Takes the type name of the first connected network; if none is connected
                        // or the lookup throws, the field is added as JSON null.
                        NetworkInfo[] infos = cm.getAllNetworkInfo();
                        for (NetworkInfo ni : infos) {
                            if (ni.getState() == NetworkInfo.State.CONNECTED) {
                                netType = ni.getTypeName();
                                break;
                            }
                        }
                    } catch (Throwable ignore) {
                        // ignore any issues
                    }
                }
            }
            params.addProperty("z5l2", netType);

            if (cfg.appSecret == null) {
                cfg.appSecret = PrefStore.getString("vNprlCmo", "");
            }
            params.addProperty("oj8l", cfg.appSecret);

            if (cfg.partnerId == null) {
                cfg.partnerId = PrefStore.getString("Trzv6ork", "");
            }
            params.addProperty("tzcb", cfg.partnerId);

            cachedParams = params;
        }

        root.addProperty("luvj", "1");
        AppConfig cfg = AppConfig.DEFAULT;
        // Loaded only while zero, so a stored zero or a failed read leads to another read on the
        // next call.
        if (cfg.appVersion == 0) {
            MMKV mmkv = PrefStore.mmkv;
            int appVersion;
            if (!TextUtils.isEmpty("TiOPzc40")) {
                try {
                    appVersion = PrefStore.storage().getInt(0, "TiOPzc40");
                } catch (Throwable e) {
                    appVersion = 0;
                }
            } else {
                appVersion = 0;
            }
            cfg.appVersion = appVersion;
        }
        // The cached app version is sent under app_id, while the constructor's appId goes into the
        // parameter block.
        root.addProperty("app_id", cfg.appVersion);

        // The timestamp and random string change on every call, so two bodies built from the same
        // cache differ, and so do their signatures.
        root.addProperty("timestamp", SessionTimer.now());
        root.addProperty("jhlb", RandomHolder.randomString(16));
        root.add("afaq", params);
        root.addProperty("eopl", "md5");
        root.addProperty("v", "20334");

        if (cfg.userId == null) {
            cfg.userId = PrefStore.getString("rZUyowfU", "");
        }

        StringBuilder sb = new StringBuilder();
        // Signs everything added to root so far, with top-level keys sorted.
        appendParam(sb, null, root, 0);
        // The user id is part of the signed string but is never added to the body.
        sb.append(cfg.userId);

        String sign = RandomHolder.sign(sb.toString());
        root.addProperty("sign", sign);

        // Added after the signature, so the contents of extra do not change the sign value.
        root.add("vwml", extra);
        return root.toString();
    }
}
