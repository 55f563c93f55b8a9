package device

import android.annotation.SuppressLint
import android.provider.Settings
import com.blankj.utilcode.util.Utils
import java.util.UUID

/**
 * The id this install sends to the backend as device_id and guid: the system's ANDROID_ID, or,
 * where there is none, a random UUID made once and kept in the app's preferences.
 */
class DeviceIdManager private constructor() {

    @SuppressLint("HardwareIds")
    fun loadDeviceId(): String? {
        val context = Utils.getApp()
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) {
            return androidId
        }
        val prefs = context.getSharedPreferences("device_id", 0)
        return prefs.getString("uuid", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("uuid", it).apply()
        }
    }

    companion object {
        @JvmStatic
        val instance: DeviceIdManager by lazy { DeviceIdManager() }
    }
}
