package app.ads5

import com.tencent.mmkv.MMKV

/**
 * Key-value access to the ad mediation's own MMKV store (MmkvHolder): the saved ad config
 * ("data0" JSON, "data1" app version, "data2" save time), running price averages, flags.
 * Every call answers null / does nothing while the store can't be opened.
 */
object SpCache {

    @JvmStatic
    fun getMmkv(): MMKV? = try {
        MmkvHolder.getStorage()
    } catch (e: Throwable) {
        null
    }

    @JvmStatic
    fun getString(key: String): String? = getMmkv()?.decodeString(key)

    @JvmStatic
    fun putString(key: String, value: String?) {
        getMmkv()?.encode(key, value)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        getMmkv()?.encode(key, value)
    }
}
