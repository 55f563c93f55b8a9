package app.util2

import android.content.Context
import com.tencent.mmkv.MMKV

/**
 * Sets up the app's key-value storage. MyApp calls [init] first in onCreate, so MMKV is ready
 * before any startup task reads a preference through PreferenceStore.
 */
object SpUtils {

    @JvmStatic
    fun init(context: Context) {
        MMKV.initialize(context)
    }
}
