/*
 * Supplies one value as a Function0, picked by the selector given at construction. Selectors 0, 3
 * and 4 build a new object on every call. Selector 1 returns the JsonNull serializer's descriptor,
 * and selector 2 reads the splash wait setting. Any other selector returns Unit.
 */
package app.callback

import android.text.TextUtils
import app.ads4.ForegroundAdLifecycle
import kotlinx.serialization.json.JsonNull
import prefs.PreferenceStore
import qb.s_2
import app.ads5.AdNetworkFactory as CollectSdkApi
import app.ads5.ReflectiveInvocationHandler
import java.lang.reflect.Proxy
import java.util.concurrent.Executors

class SupplierAction(val selector: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (selector) {
            // Each invoke creates a new pool of four threads and passes it to s_2.a.
            0 -> s_2.a(Executors.newFixedThreadPool(4))
            
            1 -> JsonNull.serializer().descriptor
            
            2 -> {
                // Splash wait time in seconds from MMKV (default 8), returned in milliseconds
                var seconds = 8
                var str: String? = 8.toString()
                if (!TextUtils.isEmpty("img_splashwait_ready")) {
                    try {
                        val mmkv = PreferenceStore.getMmkv()
                        if (mmkv != null) {
                            // A missing key gives back the default "8". A stored null becomes an
                            // empty string, which fails parsing and keeps 8.
                            str = mmkv.decodeString("img_splashwait_ready", str) ?: ""
                        }
                    } catch (e: Throwable) {
                    }
                }
                if (str != null) {
                    try {
                        // Values that are not integers keep the default: "5" gives 5000, while
                        // "abc" gives 8000. Errors reading MMKV are swallowed the same way and
                        // also keep 8.
                        val parsed = str.toIntOrNull()
                        if (parsed != null) {
                            seconds = parsed
                        }
                    } catch (e: Throwable) {
                    }
                }
                seconds * 1000
            }
            
            3 -> ForegroundAdLifecycle()
            
            4 -> {
                // Every method called on the returned CollectSdkApi goes to a new
                // ReflectiveInvocationHandler. The proxy uses the interface's own class loader.
                Proxy.newProxyInstance(
                    CollectSdkApi::class.java.classLoader,
                    arrayOf(CollectSdkApi::class.java),
                    ReflectiveInvocationHandler()
                ) as CollectSdkApi
            }
            
            else -> Unit
        }
    }
}
