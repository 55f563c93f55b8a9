/*
 * Adds signed device headers to each OkHttp request. The constructor builds one JSON string of
 * app, device, locale and config values, plus a timestamp and a 10-character random nonce. It
 * signs them once with an uppercase MD5 over the sorted fields plus AdConfigHolder.appId.
 * intercept only copies these stored values into headers, so every request through one instance
 * carries the same timestamp, nonce and sign. Building them also fills DeviceInfo's cached fields.
 */
package app.ads5

import android.content.res.Resources
import android.os.Build
import android.text.TextUtils
import java.net.URLEncoder
import java.util.Locale
import java.util.Random
import java.util.TreeMap
import okhttp3.Interceptor
import okhttp3.Response
import org.json.JSONObject

class SignInterceptor : Interceptor {
    /**
     * Read once, at construction, from AdConfigHolder.placementId.
     */
    var bundleId = AdConfigHolder.placementId
    var baseParams: String
    var timestamp: Long = 0L
        private set
    var nonce: String
    var sign: String

    init {
        baseParams = ""
        nonce = ""
        sign = ""
        try {
            val context = com.blankj.utilcode.util.Utils.getApp()
            val obj = JSONObject()
            obj.put("fzmj", 2)
            obj.put("e2jd", bundleId)
            obj.put("zpqv", URLEncoder.encode(Build.BRAND.lowercase(Locale.ENGLISH), "UTF-8"))
            obj.put("bkx1", URLEncoder.encode(Build.MODEL, "UTF-8"))
            obj.put("yop3",Build.VERSION.SDK_INT.toString())
            // This second put replaces the string value under the same key with the integer SDK
            // level.
            obj.put("yop3",Build.VERSION.SDK_INT)
            obj.put("h0nc", Build.VERSION.RELEASE)
            val configuration = Resources.getSystem().configuration
            val locale = configuration.locales.get(0)
            val locales = configuration.locales
            // Uses the first configured system locale's language, URL-encoded as UTF-8.
            obj.put("se0d", URLEncoder.encode((if (locales.size() > 0) locales.get(0) else locale).language, "UTF-8"))

            // loadPackageVersion fills both version fields at once, so the second check normally
            // skips its call.
            if (DeviceInfo.versionName.isEmpty()) {
                DeviceInfo.loadPackageVersion(context)
            }
            obj.put("lbxa", DeviceInfo.versionName)
            if (DeviceInfo.versionCode == 0) {
                DeviceInfo.loadPackageVersion(context)
            }
            obj.put("dpsb", DeviceInfo.versionCode)
            obj.put("v2p2", context?.packageName ?: "")
            obj.put("lvfk", DeviceInfo.getNetworkOperator2(context))
            obj.put("sz1g", AdConfigHolder.userId)
            obj.put("i9on", AdConfigHolder.region)
            obj.put("n0rf", "1.9.9.22")
            obj.put("xp2v", 101090922)
            obj.put("kmk7", 1)
            // The screen size is read from the system display metrics only while the cached value
            // is not positive.
            if (DeviceInfo.screenWidth <= 0) {
                DeviceInfo.screenWidth = Resources.getSystem().displayMetrics.widthPixels
            }
            obj.put("screen_width", DeviceInfo.screenWidth)
            if (DeviceInfo.screenHeight <= 0) {
                DeviceInfo.screenHeight = Resources.getSystem().displayMetrics.heightPixels
            }
            obj.put("screen_height", DeviceInfo.screenHeight)
            baseParams = obj.toString()
            val text = baseParams
            timestamp = System.currentTimeMillis()
            val random = Random()
            val sb1 = StringBuilder()
            val str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
            // Ten picks from 62 characters give a nonce such as "a9Zk03LmQe".
            for (i in 0..9) {
                sb1.append(str[random.nextInt(str.length)])
            }
            nonce = sb1.toString()
            val v2 = nonce
            // TreeMap orders keys alphabetically, so the signed text is always
            // "base=<json>&nonce=<nonce>&timestamp=<ms>&key=<appId>".
            val map1 = TreeMap<String?, Any?>()
            map1["base"] = text
            map1["nonce"] = v2
            map1["timestamp"] = timestamp
            val sb = java.lang.StringBuilder()
            for ((key, value) in map1.toMap()) {
                if (!TextUtils.isEmpty(key) && "content" == key) {
                    continue
                }
                sb.append(key)
                    .append("=")
                    .append(value)
                    .append("&")
            }
            sb.append("key")
                .append("=")
                .append(AdConfigHolder.appId)
            // If MD5 is unavailable, md5 returns "" and the sign header is sent empty.
            val md5 = DeviceInfo.md5(sb.toString())
            var str1 = ""
            if (md5 != null) {
                str1 = md5.uppercase(Locale.ENGLISH)
            }
            // If any step above throws, the fields set before the failure keep their values and
            // the rest stay "" or 0.
            sign = str1
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the base, timestamp, nonce and sign headers built in the constructor, replacing any
     * headers of the same name.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val bundle = ""
        val request = chain.request()
        val newBuilder = request.newBuilder()
        newBuilder.header("base", baseParams)
        newBuilder.header("timestamp", timestamp.toString())
        newBuilder.header("nonce", nonce)
        newBuilder.header("sign", sign)
        val c2 = AdConfigHolder.appId
        if (!TextUtils.isEmpty(bundle)) {
            newBuilder.header("x-forwarded-for", bundle)
        }
        val requestBundle = bundleId
        // x-request-bundle is added only when the placement id read at construction is non-empty.
        if (!TextUtils.isEmpty(requestBundle)) {
            newBuilder.header("x-request-bundle", requestBundle)
        }
        return chain.proceed(newBuilder.build())
    }
}
