/*
 * Loads ad configs from the bundled "ads" asset folder into a shared map keyed by file name, which
 * findConfig and findWrapper read, so loadAll must run before they can find anything. It also
 * reads single tuning values from MMKV.
 */
package app.ads2

import app.model.AdConfig
import app.model.AdConfig2
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import java.util.HashMap

object AdConfigCache {
    @JvmField
    val configs = HashMap<String, AdConfig>()

    @JvmStatic
    fun findConfig(name: String): AdConfig? = configs[name]
    /**
     * Builds a new AdConfig2 around the cached entry on every call, or returns null when the name
     * is absent.
     */
    @JvmStatic
    fun findWrapper(name: String): AdConfig2? = findConfig(name)?.let { AdConfig2(it) }
    /** A remote tuning number stored in MMKV under [name]; null when none is stored. */
    @JvmStatic
    fun find(name: String): ConfigNumber? {
        // A missing MMKV instance, a missing key or any exception from the store all give null.
        val raw = runCatching { prefs.PreferenceStore.getMmkv()?.decodeString(name, null) }.getOrNull()
        return raw?.let { ConfigNumber(name, it) }
    }
    @JvmStatic
    fun loadAll() {
        with(configs) {
            try {
                clear()
                val configPaths = MyApp.instance.assets.list("ads")
                // A file "banner.json" becomes key "banner". If any load throws, the map keeps
                // only the entries put before it.
                configPaths?.forEach { path ->
                    val name = path.replace(".json", "")
                    put(name, AdConfig(name).apply { load() })
                }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }
}
