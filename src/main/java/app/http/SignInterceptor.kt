/*
 * Adds JSON and gzip content headers plus signing headers to each request passing through this
 * OkHttp interceptor. Each call builds a JSON summary of the device and app, adds a random nonce
 * and a millisecond timestamp, and signs them with an uppercase MD5 digest. The device id comes
 * from DeviceIdManager and is cached in deviceId once it is non-empty. A stored token is added
 * after signing, and every value goes out as a request header.
 */
package app.http

import android.os.Build
import android.text.TextUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import device.DeviceIdManager
import app.ads5.DeviceInfo
import app.analytics2.RandomHolder
import app.library.LanguageUtils
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import app.util.CountryUtils
import prefs.PreferenceStore
import java.io.IOException
import java.util.LinkedHashMap
import java.util.TimeZone

/**
 * Header拦截器
 */
class SignInterceptor : Interceptor {
    /**
     * Cached device id; while it is empty, each request tries to load it again.
     */
    var deviceId: String = ""

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        // Headers set with header() replace any same-named header already on the original request.
        val newBuilder = original.newBuilder()
        newBuilder.header("Content-Type", "application/json")
        newBuilder.header("Content-Encoding", "gzip")

        // The cached id is used when set; if loading throws, this request uses an empty id and the
        // cache is left as it was.
        val did: String = deviceId.takeIf {
            it.isNotEmpty()
        } ?: try {
            val tmpDeviceId: String = DeviceIdManager.instance.loadDeviceId() ?: ""
            deviceId = tmpDeviceId
            tmpDeviceId

        } catch (ignore: Throwable) {
            ""
        }
        val params: MutableMap<String, String> = LinkedHashMap()
        var base = ""
        // On JSONException, base stays empty but is still sent and signed.
        try {
            val baseMap = JSONObject().apply {
                put("os", 1)
                put("device_id", did)
                put("device_model", Build.MODEL)
                put("app_lang", mapLanguageCode(LanguageUtils.getLanguageCode(MyApp.INSTANCE)).lowercase())
                put("sys_lang", android.content.res.Resources.getSystem().configuration.locales.get(0).language.lowercase())
                put("app_version", DeviceInfo.run { loadPackageVersion(MyApp.INSTANCE); versionCode })
                put("sys_version", Build.VERSION.SDK_INT.toString())
                // Whole hours from the raw offset, without daylight saving and truncated: UTC+5:30
                // gives 19800000 / 3600000 = 5, so "GMT+5"; UTC-3 gives "GMT-3", the minus coming
                // from the number; zero gives "GMT0".
                val timeZoneOffset: Int = TimeZone.getDefault().rawOffset / 3600000
                put(
                    "time_zone",
                    if (timeZoneOffset > 0) "GMT+$timeZoneOffset" else ("GMT" + timeZoneOffset)
                )
                put("guid", did)
                val app = MyApp.INSTANCE
                if (TextUtils.isEmpty(DeviceInfo.versionName)) {
                    DeviceInfo.loadPackageVersion(app)
                }
                put("version_name", DeviceInfo.versionName)
                put("package_name", MyApp.INSTANCE.packageName)
                put("channel", "ggps")
                put("country", CountryUtils.getCountryCode())
            }
            base = baseMap.toString()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        params["base"] = base

        //签名、随机数、时间戳
        params["nonce"] = RandomHolder.randomString(10)
        params["timestamp"] = System.currentTimeMillis().toString()

        // The sign string follows LinkedHashMap insertion order, as
        // base=…&nonce=…&timestamp=…&key=…. Reordering the puts above changes the signature.
        val sb = StringBuilder()
        params.forEach { (k, v) ->
            if (sb.isNotEmpty()) {
                sb.append("&")
            }
            sb.append(k).append("=").append(v)
        }
        sb.append("&").append("key").append("=")
            .append("YOUR_SIGN_KEY")
        // A null digest gives an empty sign header instead of leaving it out.
        params["sign"] = (DeviceInfo.md5(sb.toString()) ?: "").uppercase()

        // Added after signing, so the token is sent but not covered by the signature.
        params["token"] = PreferenceStore.getString("uZm4aC1Ym3XCxvDm")
        params["token"].toString()
        // OkHttp rejects some header values by throwing. The exception is caught per header, so
        // a rejected value does not keep the other headers off the request.
        params.forEach { (k, v) ->
            try {
                newBuilder.header(k, v)
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
        return chain.proceed(newBuilder.build())
    }

    companion object {
        @JvmStatic
        fun mapLanguageCode(code: String): String {
            return when (code) {
                "ar" -> "arb"
                "ko" -> "kr"
                "ja" -> "jp"
                "vi" -> "vn"
                "fil" -> "tl"
                else -> code
            }
        }
    }
}
