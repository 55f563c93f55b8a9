package app.util

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.cache.CoverItem
import app.library.LanguageUtils
import app.library.MediaLibraryHelper
import app.media3.TrackModel
import app.playlist3.OnlinePlaylist
import app.playlist3.OnlineSong
import app.util2.DeviceUtils
import app.util2.daysBetween
import com.blankj.utilcode.util.Utils
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.HotPlaylistDetailActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import equalizer.EqualizerMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import prefs.PreferenceStore
import java.util.Calendar
import kotlin.random.Random

/**
 * The app's local cache of what it shows without asking again: the notification switches and
 * counters, the chosen equalizer preset, the online song lists fetched from the backend (hot
 * songs per language, era songs, the language hot playlist, auto covers), today's playlist and
 * the "you may like" list drawn from the device's songs, and widget tap counts.
 *
 * Everything is kept in [PreferenceStore]; the lists as JSON.
 */
object SongCache {

    private const val KEY_NOTIFICATION_SWITCH = "cTQjkv3muHIjpMBEXC"
    private const val KEY_NOTIFY_CHANNEL = "x1vZ67fUmcHn"
    private const val KEY_AUTHORIZATION = "has_authorization"
    private const val KEY_LAST_NOTIFICATION = "lastNotificationTime"
    private const val KEY_RESIDENT_CLICK = "resident_today_click_time"
    private const val KEY_EQUALIZER = "current_equalizer"
    private const val KEY_HOT_SONGS = "hotOnlineSongs"
    private const val KEY_ERA_SONGS = "eraOnlineSongs"
    /** The key queryFirstPlaylist (app.folder) stores the backend's first playlist under. */
    private const val KEY_LANGHOT_PLAYLIST = "Wt7Msf265bQtOaSf"
    private const val TODAY_PLAYLIST_SIZE = 30

    private val gson = Gson()

    // ---- notification switches and counters ----

    /** The app's own notification switch (settings screen); on until the user turns it off. */
    @JvmStatic
    fun isFlagEnabled(): Boolean = PreferenceStore.getBoolean(KEY_NOTIFICATION_SWITCH, true)

    @JvmStatic
    fun isNotificationOn(): Boolean = isFlagEnabled()

    @JvmStatic
    fun isPushSwitchOn(): Boolean = isFlagEnabled()

    /** The backend's opNotifyChannel switch (stored by getConfig): "1" or "true" turns it on. */
    @JvmStatic
    fun isChannelAllowed(): Boolean {
        val value = PreferenceStore.getString(KEY_NOTIFY_CHANNEL).trim()
        return value == "1" || value.equals("true", ignoreCase = true)
    }

    /** Set once the user got past the permission screen of the splash. */
    @JvmStatic
    fun hasAuthorization(): Boolean = PreferenceStore.getBoolean(KEY_AUTHORIZATION, false)

    /** True until the permission has been asked for once (DialogUtils marks it). */
    @JvmStatic
    fun isFirstRequest(permission: String): Boolean =
        !PreferenceStore.getBoolean(permissionAskedKey(permission), false)

    @JvmStatic
    fun permissionAskedKey(permission: String): String = "permission_asked_$permission"

    /** Full-screen notifications need the U (34) special permission; earlier ones always may. */
    @JvmStatic
    fun canShowFullScreenNotification(): Boolean {
        if (!DeviceUtils.supportsFullScreenIntentCheck()) return true
        return try {
            val manager = Utils.getApp().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.canUseFullScreenIntent()
        } catch (e: Throwable) {
            false
        }
    }

    /** Push notifications shown today; PushNotifier counts them under a key holding the date. */
    @JvmStatic
    fun getNotificationShowTimes(): Int =
        PreferenceStore.getInt("notificationShowTimes_${DateUtils.getTodayDateString()}", 0)

    @JvmStatic
    fun getLastNotificationTime(): Long = PreferenceStore.getLong(KEY_LAST_NOTIFICATION, 0L)

    /** Whether the resident notification was tapped today (the splash stores the tap time). */
    @JvmStatic
    fun hasResidentClickedToday(): Boolean {
        val last = PreferenceStore.getLong(KEY_RESIDENT_CLICK, 0L)
        return last > 0L && daysBetween(System.currentTimeMillis(), last) == 0
    }

    // ---- widget taps ----

    /** Counts a tap that came from the widget named by from_weight. */
    @JvmStatic
    fun setFromWeight(fromWeight: String) {
        incrementRequestCount(fromWeight)
    }

    @JvmStatic
    fun incrementRequestCount(name: String) {
        PreferenceStore.putInt(getRequestCount(name) + 1, requestCountKey(name))
    }

    @JvmStatic
    fun getRequestCount(name: String): Int = PreferenceStore.getInt(requestCountKey(name), 0)

    private fun requestCountKey(name: String) = "request_count_$name"

    // ---- equalizer ----

    /** The preset the user chose last (EqualizerViewModel stores it as JSON), or null. */
    @JvmStatic
    fun getCurrentEqualizer(): EqualizerMode? {
        val json = PreferenceStore.getString(KEY_EQUALIZER)
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, EqualizerMode::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    // ---- online lists ----

    /** The auto-cover images of a filter mode, stored by AutoCoverCoroutine. */
    @JvmStatic
    fun getCoverData(filterMode: Int): List<CoverItem> {
        val json = PreferenceStore.getString("key_cover_data_$filterMode")
        if (json.isEmpty()) return emptyList()
        return try {
            val element = JsonParser.parseString(json)
            if (!element.isJsonArray) return emptyList()
            element.asJsonArray.mapNotNull { CoverItem.fromJson(it) }
        } catch (e: Throwable) {
            emptyList()
        }
    }

    /** Keeps the hot online songs, for the current language and as the latest list. */
    @JvmStatic
    fun cacheHotOnlineSongs(songs: List<OnlineSong?>) {
        val json = gson.toJson(songs.filterNotNull())
        PreferenceStore.putString(hotSongsKey(currentLanguage()), json)
        PreferenceStore.putString(KEY_HOT_SONGS, json)
    }

    /** Hot songs cached for the language the app shows now; empty when none were fetched. */
    @JvmStatic
    fun getHotSongsForLanguage(): List<OnlineSong> =
        readSongs(PreferenceStore.getString(hotSongsKey(currentLanguage())))

    /** The hot songs fetched last, whatever the language. */
    @JvmStatic
    fun getHotOnlineSongs(): List<OnlineSong> = readSongs(PreferenceStore.getString(KEY_HOT_SONGS))

    /** Hot songs cached for English, the fallback language, when nothing else is cached. */
    @JvmStatic
    fun loadLocalizedSongs(): List<OnlineSong> = readSongs(PreferenceStore.getString(hotSongsKey("en")))

    /** Era (nostalgic) songs, stored by eraOnlineSongsCoroutine. */
    @JvmStatic
    fun getEraOnlineSongs(): List<OnlineSong> = readSongs(PreferenceStore.getString(KEY_ERA_SONGS))

    /** The hot playlist of the user's language, kept as JSON, or null. */
    @JvmStatic
    fun getStoredConfig(): OnlinePlaylist? {
        val json = PreferenceStore.getString(KEY_LANGHOT_PLAYLIST)
        if (json.isEmpty()) return null
        return try {
            gson.fromJson(json, OnlinePlaylist::class.java)
        } catch (e: Throwable) {
            null
        }
    }

    /** Title and id of the stored language hot playlist, for the card that opens it. */
    class HotPlaylist(val id: String, val title: String)

    @JvmStatic
    fun hotPlaylist(): HotPlaylist? {
        val json = PreferenceStore.getString(KEY_LANGHOT_PLAYLIST)
        if (json.isEmpty()) return null
        return try {
            val obj = JsonParser.parseString(json).asJsonObject
            val id = obj.get("id")?.asString ?: return null
            HotPlaylist(id, obj.get("name")?.asString ?: "")
        } catch (e: Throwable) {
            null
        }
    }

    @JvmStatic
    fun openHotPlaylist(context: Context) {
        if (getStoredConfig() == null) return
        val intent = Intent(context, HotPlaylistDetailActivity::class.java)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    private fun hotSongsKey(language: String) = "${KEY_HOT_SONGS}_$language"

    private fun currentLanguage(): String = try {
        LanguageUtils.getLanguageCode(Utils.getApp())
    } catch (e: Throwable) {
        "en"
    }

    private fun readSongs(json: String): List<OnlineSong> {
        if (json.isEmpty()) return emptyList()
        return try {
            val type = object : TypeToken<List<OnlineSong?>>() {}.type
            gson.fromJson<List<OnlineSong?>>(json, type)?.filterNotNull() ?: emptyList()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    // ---- lists drawn from the device's songs ----

    /**
     * Today's playlist: up to 30 of the device's songs, picked anew each day (the day seeds the
     * choice, so the list stays the same all day), in the order picked.
     */
    @JvmStatic
    suspend fun getTodayPlaylist(): List<TrackModel> = collectPlaylistSongs(0)

    @JvmStatic
    suspend fun todayPlaylist(): List<TrackModel> = collectPlaylistSongs(0)

    /** The day's pick starting at offset; an offset past the end gives an empty list. */
    @JvmStatic
    suspend fun collectPlaylistSongs(offset: Int): List<TrackModel> {
        val tracks = loadTracks()
        if (tracks.isEmpty()) return emptyList()
        val picked = tracks.shuffled(Random(todaySeed())).take(TODAY_PLAYLIST_SIZE)
        return if (offset <= 0) picked else picked.drop(offset)
    }

    /** "You may like": the songs added to the device most recently, newest first, at most count. */
    @JvmStatic
    suspend fun collectRecentSongs(count: Int): List<TrackModel> {
        val tracks = loadTracks()
        val sorted = tracks.sortedByDescending { it.dateAdded }
        return if (count > 0) sorted.take(count) else sorted
    }

    /** The first letter of the first song of today's playlist, shown on the resident notification. */
    @JvmStatic
    suspend fun getUserGender(): String {
        val title = getTodayPlaylist().firstOrNull()?.title?.trim().orEmpty()
        val first = title.firstOrNull { it.isLetterOrDigit() } ?: return "M"
        return first.uppercaseChar().toString()
    }

    private suspend fun loadTracks(): List<TrackModel> = withContext(Dispatchers.IO) {
        try {
            MediaLibraryHelper(Utils.getApp()).getAllTracks()
        } catch (e: Throwable) {
            emptyList()
        }
    }

    private fun todaySeed(): Long {
        val now = Calendar.getInstance()
        return now.get(Calendar.YEAR) * 1000L + now.get(Calendar.DAY_OF_YEAR)
    }
}
