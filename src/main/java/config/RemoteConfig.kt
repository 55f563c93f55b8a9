package config

import android.text.TextUtils
import prefs.PreferenceStore

/**
 * Reads the remote-config switches and numbers the app keeps in MMKV as strings (for example
 * "img_push_resident_switch" = "1").
 */
object RemoteConfig {
    /**
     * The value under [key] as an Int. A missing or null value, text that is not a number, or a
     * failing store gives [defaultValue].
     */
    fun getInt(defaultValue: Int, key: String): Int {
        var value: String? = defaultValue.toString()
        if (!TextUtils.isEmpty(key)) {
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    value = mmkv.decodeString(key, value) ?: ""
                }
            } catch (e: Throwable) {
            }
        }
        return value?.toIntOrNull() ?: defaultValue
    }
}
