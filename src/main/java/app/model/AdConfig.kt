package app.model

import ads3.AdEntity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * One ad placement's switches, read from the app's assets at ads/<key>.json (AdConfigCache.loadAll
 * makes one per file). The file is the placement's AdEntity object (enable, cd, splash, interbind,
 * nativebind, refresh, regMin, regMax); a missing or unreadable file leaves adEntity null, which
 * blocks the placement.
 */
class AdConfig(@JvmField val key: String) {

    /** The placement id the cooling timestamps are stored under ("cooling_<id>"). */
    @JvmField
    val id: String = key

    /** The placement's switches; null until load() read them. */
    var adEntity: AdEntity? = null

    fun entity(): AdEntity? = adEntity

    /** Reads ads/<key>.json from the assets; on failure adEntity stays as it was. */
    fun load() {
        val app = com.blankj.utilcode.util.Utils.getApp() ?: return
        try {
            val text = app.assets.open("ads/$key.json").bufferedReader().use { it.readText() }
            val json: JsonObject = JsonParser.parseString(text).asJsonObject
            adEntity = Gson().fromJson(json, AdEntity::class.java)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /** True when the placement is switched off: no switches read, or enable is not 1. */
    fun isBlocked(): Boolean {
        val entity = adEntity ?: return true
        return entity.getEnable() != 1
    }

    override fun toString(): String = "AdConfig(key=$key, adEntity=$adEntity)"

    /**
     * The placement's refresh settings: this config while its refresh switch is on, else null
     * (a slot then reloads after its own default).
     */
    fun refreshSetting(): AdConfig? = if (adEntity?.getRefresh() == 1) this else null

    /** Seconds between reloads; the asset file names none, so null (the slot's default). */
    fun refreshSeconds(): Int? = null
}
