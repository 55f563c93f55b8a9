/*
 * Stand-in for Tencent's MMKV (com.tencent:mmkv), a key-value store whose work is done by a native
 * library that can't load on a JVM. It keeps the members the app calls, with MMKV's names and
 * behaviour (initialize before use, one store per id, decode* with defaults), and persists each
 * store in the SharedPreferences of the application context ("mmkv_" + id), so it runs under
 * Robolectric. Like MMKV it keeps no type per key: a value is converted to the type asked for.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class MMKV {

    private static final String DEFAULT_ID = "mmkv.default";
    private static final Map<String, MMKV> INSTANCES = new HashMap<>();
    private static Context appContext;
    private static String rootDir;

    private final String mmapId;
    private final SharedPreferences prefs;

    private MMKV(String mmapId, SharedPreferences prefs) {
        this.mmapId = mmapId;
        this.prefs = prefs;
    }

    /** Initializes the stand-in with the application context; returns the root directory as MMKV does. */
    public static synchronized String initialize(Context context) {
        Context app = context.getApplicationContext();
        if ((app != null ? app : context) != appContext) {
            // Another application is another process: its stores are opened afresh from its own preferences.
            INSTANCES.clear();
        }
        appContext = app != null ? app : context;
        rootDir = appContext.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    public static String getRootDir() {
        return rootDir;
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID(DEFAULT_ID);
    }

    public static synchronized MMKV mmkvWithID(String mmapId) {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        MMKV kv = INSTANCES.get(mmapId);
        if (kv == null) {
            kv = new MMKV(mmapId, appContext.getSharedPreferences("mmkv_" + mmapId, Context.MODE_PRIVATE));
            INSTANCES.put(mmapId, kv);
        }
        return kv;
    }

    public String mmapID() {
        return mmapId;
    }

    // ---- writing ----

    public boolean encode(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs.edit().putLong(key, value).commit();
    }

    public boolean encode(String key, float value) {
        return prefs.edit().putFloat(key, value).commit();
    }

    /** SharedPreferences has no double, so a double is kept as its decimal text. */
    public boolean encode(String key, double value) {
        return prefs.edit().putString(key, Double.toString(value)).commit();
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return prefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, Set<String> value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return prefs.edit().putStringSet(key, new HashSet<>(value)).commit();
    }

    // ---- reading ----

    private Object raw(String key) {
        return key == null ? null : prefs.getAll().get(key);
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        if (v instanceof Boolean) return (Boolean) v;
        if (v instanceof Number) return ((Number) v).longValue() != 0;
        if (v instanceof String) return Boolean.parseBoolean((String) v) || "1".equals(v);
        return defaultValue;
    }

    public int decodeInt(String key) {
        return decodeInt(key, 0);
    }

    public int decodeInt(String key, int defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).intValue();
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof String) {
            try {
                return (int) Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public long decodeLong(String key) {
        return decodeLong(key, 0L);
    }

    public long decodeLong(String key, long defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).longValue();
        if (v instanceof Boolean) return (Boolean) v ? 1L : 0L;
        if (v instanceof String) {
            try {
                return (long) Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public float decodeFloat(String key) {
        return decodeFloat(key, 0f);
    }

    public float decodeFloat(String key, float defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).floatValue();
        if (v instanceof String) {
            try {
                return Float.parseFloat((String) v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0.0);
    }

    public double decodeDouble(String key, double defaultValue) {
        Object v = raw(key);
        if (v instanceof Number) return ((Number) v).doubleValue();
        if (v instanceof String) {
            try {
                return Double.parseDouble((String) v);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        if (v == null || v instanceof Set) return defaultValue;
        return String.valueOf(v);
    }

    public Set<String> decodeStringSet(String key) {
        return decodeStringSet(key, null);
    }

    public Set<String> decodeStringSet(String key, Set<String> defaultValue) {
        return decodeStringSet(key, defaultValue, HashSet.class);
    }

    /** Returns the stored set in a new instance of cls (as MMKV does), or defaultValue if none is stored. */
    @SuppressWarnings("unchecked")
    public Set<String> decodeStringSet(String key, Set<String> defaultValue, Class<? extends Set> cls) {
        Object v = raw(key);
        if (!(v instanceof Set)) return defaultValue;
        Set<String> result;
        try {
            result = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            result = new HashSet<>();
        }
        result.addAll((Set<String>) v);
        return result;
    }

    // ---- keys ----

    public boolean containsKey(String key) {
        return key != null && prefs.contains(key);
    }

    public String[] allKeys() {
        return prefs.getAll().keySet().toArray(new String[0]);
    }

    public long count() {
        return prefs.getAll().size();
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).commit();
    }

    public void removeValuesForKeys(String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) editor.remove(key);
        editor.commit();
    }

    public void clearAll() {
        prefs.edit().clear().commit();
    }

    public void sync() {
    }

    public void async() {
    }
}
