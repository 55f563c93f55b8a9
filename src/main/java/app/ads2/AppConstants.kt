package app.ads2

import app.ads5.DeviceInfo
import com.blankj.utilcode.util.Utils

/**
 * Constants shared by the app's event names. eventSuffix ends the slow-call timing events
 * ("app_time_<tag>_2s_<suffix>"), so they are counted per app version: the version code, read from
 * the package once and cached by DeviceInfo.
 */
object AppConstants {
    val eventSuffix: String
        get() {
            if (DeviceInfo.versionCode == 0) {
                DeviceInfo.loadPackageVersion(Utils.getApp())
            }
            return "v" + DeviceInfo.versionCode
        }
}
