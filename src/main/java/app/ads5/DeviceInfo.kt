/*
 * Caches app and device details in process-wide mutable fields and computes MD5 hex digests. Each
 * loader writes a field only while it still holds its empty or zero default, so later calls keep
 * the first usable value. The screen size fields are filled by callers such as SignInterceptor.
 */
package app.ads5

import android.content.Context
import android.telephony.TelephonyManager
import android.text.TextUtils
import java.nio.charset.Charset
import java.security.MessageDigest

object DeviceInfo {
    var versionName: String = ""
    var versionCode: Int = 0
    var networkOperator: String = ""
    var reserved: String = ""
    var reserved2: String = ""
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * A null context, or any exception from the package manager, leaves every field unchanged.
     */
    fun loadPackageVersion(context: Context?) {
        if (context != null) {
            try {
                val packageName = context.packageName
                val packageManager = context.packageManager
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                // A package versionCode of 0 keeps the field at 0, so the next call tries again.
                if (versionCode == 0) {
                    val i = packageInfo.versionCode
                    if (i != 0) {
                        versionCode = i
                    }
                }
                if (versionName.isEmpty()) {
                    if (!TextUtils.isEmpty(packageInfo.versionName)) {
                        val str = packageInfo.versionName
                        versionName = str ?: ""
                    }
                }
            } catch (e: Throwable) {
            }
        }
    }

    fun getNetworkOperator2(context: Context?): String {
        // The operator is cached once it is non-empty. An empty result is read again on the next
        // call.
        if (networkOperator.isEmpty()) {
            val systemService = context?.getSystemService(Context.TELEPHONY_SERVICE)
            // Throws when there is no context or no telephony service
            val telephonyManager = systemService as TelephonyManager
            val simOperator = telephonyManager.networkOperator
            networkOperator = simOperator ?: ""
        }
        return networkOperator
    }

    /**
     * Returns null for null input and "" when MD5 or UTF-8 is unavailable. Otherwise it returns 32
     * lowercase hex characters.
     */
    fun md5(string: String?): String? {
        if (string == null) {
            return null
        }

        var messageDigest: MessageDigest?
        try {
            messageDigest = MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        val array: ByteArray?
        try {
            array = string.toByteArray(Charset.forName("UTF-8"))
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return ""
        }
        val bArr = messageDigest.digest(array)
        val sb = StringBuilder()
        for (b in bArr) {
            // Masking maps negative bytes into 0..255, and values below 16 get a leading zero. For
            // example, byte -1 becomes 255, which gives "ff", and byte 10 gives "0a".
            val i = b.toInt() and 255
            if (i < 16) {
                sb.append("0")
            }
            sb.append(Integer.toHexString(i))
        }
        return sb.toString()
    }
}
