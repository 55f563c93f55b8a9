package prefs

import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

/**
 * The app's key-value settings, kept in the default MMKV store: sort orders, playback mode,
 * switches, timestamps of shown prompts and the remote config values written under their keys.
 *
 * Reads fall back to the default given when the store is missing or throws, so a setting never
 * breaks its caller. The int and long writers take the value first and the key second, the
 * boolean, string and double writers the key first.
 */
object PreferenceStore {

    /**
     * The default MMKV store, or null when MMKV can't be opened. MMKV is initialized from the
     * application the first time it is needed, if nothing did so before.
     */
    @JvmStatic
    fun getMmkv(): MMKV? {
        return try {
            if (MMKV.getRootDir() == null) {
                MMKV.initialize(Utils.getApp())
            }
            MMKV.defaultMMKV()
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun getInt(key: String, defaultValue: Int): Int {
        return try {
            getMmkv()?.decodeInt(key, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    @JvmStatic
    fun getLong(key: String, defaultValue: Long): Long {
        return try {
            getMmkv()?.decodeLong(key, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return try {
            getMmkv()?.decodeBool(key, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    @JvmStatic
    fun getDouble(key: String, defaultValue: Double): Double {
        return try {
            getMmkv()?.decodeDouble(key, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    /** The stored string, or "" when none is stored. */
    @JvmStatic
    fun getString(key: String): String = getString(key, "")

    @JvmStatic
    fun getString(key: String, defaultValue: String): String {
        return try {
            getMmkv()?.decodeString(key, defaultValue) ?: defaultValue
        } catch (e: Throwable) {
            defaultValue
        }
    }

    @JvmStatic
    fun putInt(value: Int, key: String) {
        try {
            getMmkv()?.encode(key, value)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun putLong(value: Long, key: String) {
        try {
            getMmkv()?.encode(key, value)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        try {
            getMmkv()?.encode(key, value)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        try {
            getMmkv()?.encode(key, value)
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun putString(key: String, value: String?) {
        try {
            getMmkv()?.encode(key, value ?: "")
        } catch (e: Throwable) {
        }
    }
}
