package app.util;

import android.content.Context;

import com.tencent.mmkv.MMKV;

/**
 * Key-value store of the analytics session module (install and resume times, session ids, sent
 * flags, the configured keys). It keeps its values in an MMKV store of its own, opened by
 * {@link #init(Context)}; until then reads give their defaults and writes are dropped.
 */
public final class PrefStore {

    private static final String STORE_ID = "PrefStore";

    /** The open store, or null before {@link #init(Context)} succeeds. */
    public static volatile MMKV mmkv;

    private PrefStore() {
    }

    public static synchronized void init(Context context) {
        if (mmkv != null) {
            return;
        }
        try {
            MMKV.initialize(context);
            mmkv = MMKV.mmkvWithID(STORE_ID);
        } catch (Throwable t) {
            mmkv = null;
        }
    }

    /** The store as RequestBuilder reads it: int values by default first, then key. */
    public static Storage storage() {
        return new Storage();
    }

    public static final class Storage {
        public int getInt(int defaultValue, String key) {
            MMKV kv = mmkv;
            return kv == null ? defaultValue : kv.decodeInt(key, defaultValue);
        }
    }

    public static long getLong(String key, long defaultValue) {
        MMKV kv = mmkv;
        return kv == null ? defaultValue : kv.decodeLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        MMKV kv = mmkv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    public static String getString(String key, String defaultValue) {
        MMKV kv = mmkv;
        return kv == null ? defaultValue : kv.decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV kv = mmkv;
        if (kv != null) {
            kv.encode(key, value);
        }
    }

    /** Whether the one-time flag has been set. */
    public static boolean getFlag(String key) {
        MMKV kv = mmkv;
        return kv != null && kv.decodeBool(key, false);
    }

    public static void setFlag(String key) {
        MMKV kv = mmkv;
        if (kv != null) {
            kv.encode(key, true);
        }
    }

    public static void remove(String key) {
        MMKV kv = mmkv;
        if (kv != null) {
            kv.removeValueForKey(key);
        }
    }
}
