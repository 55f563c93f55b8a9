/*
 * Builds and posts promotional notifications that suggest a song, a playlist or an equalizer
 * preset, and opens SplashActivity when one is tapped. The fill and build methods write into
 * PushData: where the push came from, text from string resources, and a cover bitmap from
 * loadBitmap. Local songs get a songId, and online songs get the musicId, musicName and musicCover
 * fields. The three show methods turn a PushData into a notification whose tap intent carries the
 * whole object as JSON. Each show method then calls recordPushShown, which throttles the counters
 * and logs analytics using the throttle window that isPrimaryPusher selects.
 */
package app.push

import app.push.applyTodayFsi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.media.app.NotificationCompat.MediaStyle
import app.callback.NotificationChannels
import android.app.NotificationChannel
import app.equalizer.engine.PresetFactory
import app.json.JsonParser
import app.notification.DeviceHelper
import app.notification.NotificationHelper
import app.playlist3.OnlineSong
import app.playlist4.getHistoryDao
import app.playlist4.notificationManager
import equalizer.EqualizerMode
import prefs.PreferenceStore

import app.util.AnalyticsLogger
import app.util.DateUtils
import app.util.SongCache
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.receiver.MediaNotificationReceiver
import java.io.File
import java.net.URL
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class PushNotifier {
    /**
     * Read once at construction, so MyApp.instance must already be set before any subclass is
     * created.
     */
    val appContext: MyApp = MyApp.instance
    /**
     * SupervisorJob keeps one failed launched post from cancelling the scope for later posts; the
     * Main dispatcher means notify and recordPushShown run on the main thread after the calling
     * method has returned.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val notificationManager = appContext.notificationManager

    companion object {
        /**
         * Picks a random cover URL as the fallback icon. ifEmpty turns an empty list into null,
         * because calling random() on an empty list would throw; in that case the method returns
         * null and loadBitmap(null) also yields null.
         */
        fun findFirstItemId(): String? {
            val list0 = SongCache.getCoverData(1)
            val list = list0.ifEmpty { null }
            return list?.random()?.imgUrl
        }

        /**
         * Each group draws its notifyId from five values (both range ends are included). Groups
         * one to three use 100001..100015 without overlapping each other or the fixed 100000 that
         * showPush uses.
         */
        fun buildPushGroupOne(): PushData {
            val rangeList = 100001..100005
            return PushData(rangeList.random())
        }

        fun buildPushGroupTwo(): PushData {
            val rangeList = 100006..100010
            return PushData(rangeList.random())
        }

        fun buildPushGroupThree(): PushData {
            val rangeList = 100011..100015
            return PushData(rangeList.random())
        }

        /**
         * Uses the hot online songs first and otherwise the localized list. The result can still
         * be empty, so every caller checks isEmpty before calling random().
         */
        fun getFallbackSongs(): Collection<OnlineSong> {
            val collection = SongCache.getHotOnlineSongs()
            return collection.ifEmpty { SongCache.loadLocalizedSongs() }
        }
    }

    // Reads the online-songs push switch; a missing or unparsable value counts as 1
    private fun readOnlineSongsSwitch(): Int {
        var value: String? = 1.toString()
        if (!TextUtils.isEmpty("img_push_onlinesongs_switch")) {
            // Any failure while reading the store is ignored, and the default "1" is kept.
            try {
                val mmkv = PreferenceStore.getMmkv()
                if (mmkv != null) {
                    value = mmkv.decodeString("img_push_onlinesongs_switch", value) ?: ""
                }
            } catch (e: Throwable) {
            }
        }
        return try {
            value?.toIntOrNull() ?: 1
        } catch (e: Throwable) {
            1
        }
    }

    open fun isPrimaryPusher(): Boolean {
        // A push is primary unless it comes from PushNone. Subclasses may override
        // this.
        return this !is PushNone
    }

    /**
     * Checks the active notifications of the given context for the same id, so that a push still
     * on screen is removed before one with that id is posted again; nothing is cancelled when no
     * match exists.
     */
    fun cancelExistingNotification(context: Context, data: PushData) {
        val i = data.notifyId
        val fromNotification = context.notificationManager.activeNotifications.any {
            it.id == i
        }
        if (fromNotification) {
            notificationManager.cancel(data.notifyId)
        }
    }

    fun loadBitmap(url: Any?): Bitmap? {
        return when (url) {
            is String -> {
                var bitmap: Bitmap? = null
                if (url.startsWith("http")) {
                    if (!TextUtils.isEmpty(url)) {
                        try {
                            // Network and decode errors are printed and leave the result null, so
                            // callers can fall back with the elvis operator.
                            bitmap = URL(url).openStream().use { BitmapFactory.decodeStream(it) }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else if (!url.startsWith("content") && !url.startsWith("file") && !url.startsWith("android.resource")) {
                    val file = File(url)
                    // Local files of 10 MB or more are skipped
                    if (file.exists() && file.length() < 10485760L) {
                        bitmap = BitmapFactory.decodeFile(url)
                    }
                } else {
                    try {
                        val uri = Uri.parse(url)
                        // ImageDecoder exists only from API 28; older devices use the MediaStore
                        // helper. Failures on either path leave the bitmap null without logging.
                        bitmap = if (Build.VERSION.SDK_INT >= 28) {
                            ImageDecoder.decodeBitmap(ImageDecoder.createSource(appContext.contentResolver, uri))
                        } else {
                            MediaStore.Images.Media.getBitmap(appContext.contentResolver, uri)
                        }
                    } catch (e: Exception) {
                    }
                }
                bitmap
            }
            is Int -> appContext.resources.openRawResource(url).use { BitmapFactory.decodeStream(it) }
            else -> null
        }
    }

    /**
     * Fills the given instance in place and returns it. It uses no song data, so it serves as the
     * last fallback for the era, hot and daily pushes. isExpand false later selects
     * notification_custom_2 in showCustomPush. No musicId is set, so the online-songs switch never
     * blocks this push.
     */
    suspend fun fillEqualizerInfo(data: PushData): PushData {
        val presets = PresetFactory.createPresets() as ArrayList<EqualizerMode>
        val mode = presets.random()
        data.from = "effect"
        data.pushId = "effect_${mode.id}"
        data.url = "img://equalizer"
        data.title = appContext.getString(mode.nameRes)
        data.content = appContext.getString(mode.msgRes)
        data.icon = loadBitmap(mode.iconRes)
        data.isExpand = false
        return data
    }

    /**
     * Prefers era online songs and then localized ones; if both are empty, the push becomes an
     * equalizer push. The musicId it sets marks the result as online content for the switch gate
     * in the show methods.
     */
    suspend fun fillEraInfo(data: PushData): PushData {
        val eraCollection = SongCache.getEraOnlineSongs()
        val songs = eraCollection.ifEmpty { SongCache.loadLocalizedSongs() }
        if (songs.isEmpty()) {
            fillEqualizerInfo(data)
            return data
        }
        val song = songs.random()
        data.from = "era"
        data.pushId = "era"
        data.url = "img://onlineInfo"
        data.title = appContext.getString(R.string.push_title_era)
        data.content = appContext.getString(R.string.push_content_era, song.getSong())
        // If the song's own cover fails to load, a random cached cover is tried, and the icon may
        // still end up null.
        data.icon = loadBitmap(song.getCoverUrl()) ?: loadBitmap(findFirstItemId())
        data.isExpand = true
        data.musicId = song.getId()
        data.musicName = song.getSong()
        data.musicCover = song.getCoverUrl()
        return data
    }

    /**
     * Same flow as fillEraInfo, but the songs come from getFallbackSongs and the strings are the
     * hot-push strings.
     */
    suspend fun fillHotInfo(data: PushData): PushData {
        val songs = getFallbackSongs()
        if (songs.isEmpty()) {
            fillEqualizerInfo(data)
            return data
        }
        val song = songs.random()
        data.from = "hot"
        data.pushId = "hot"
        data.url = "img://onlineInfo"
        data.title = appContext.getString(R.string.push_title_hot)
        data.content = appContext.getString(R.string.push_content_hot, song.getSong())
        data.icon = loadBitmap(song.getCoverUrl()) ?: loadBitmap(findFirstItemId())
        data.isExpand = true
        data.musicId = song.getId()
        data.musicName = song.getSong()
        data.musicCover = song.getCoverUrl()
        return data
    }

    /**
     * Uses up to ten recent songs and otherwise the whole history. If both are empty, random()
     * throws NoSuchElementException, because there is no equalizer fallback here. It sets the
     * local songId rather than musicId.
     */
    suspend fun fillUlikeInfo(data: PushData): PushData {
        val cachedSongsList = SongCache.collectRecentSongs(10)
        val songs = cachedSongsList.ifEmpty { getHistoryDao(appContext).getAll() }
        val song = songs.random()
        data.from = "ulike"
        data.pushId = "ulike"
        data.songId = song.mediaStoreId
        data.title = appContext.getString(R.string.push_title_ulike)
        data.content = appContext.getString(R.string.push_content_ulike, song.title)
        data.icon = loadBitmap(song.coverArt) ?: loadBitmap(findFirstItemId())
        data.isExpand = true
        return data
    }

    /**
     * Returns up to three new PushData objects; only notifyId is taken from data. Local songs come
     * first, and online fallbacks continue the numbering. Example: base 100006 with one local song
     * gives ids 100006 local, then 100007 and 100008 online. The list is shorter, or even empty,
     * when the fallback songs run out.
     */
    suspend fun buildUlikePushes(data: PushData): List<PushData> {
        val results = mutableListOf<PushData>()
        val cachedSongsList = SongCache.collectRecentSongs(10)
        val songs = cachedSongsList.ifEmpty { getHistoryDao(appContext).getAll() }.shuffled().take(3)
        songs.forEachIndexed { index, song ->
            val item = PushData(notifyId = data.notifyId + index)
            item.from = "ulike"
            item.pushId = "ulike"
            item.songId = song.mediaStoreId
            item.title = appContext.getString(R.string.push_title_ulike)
            item.content = appContext.getString(R.string.push_content_ulike, song.title)
            item.icon = loadBitmap(song.coverArt) ?: loadBitmap(findFirstItemId())
            item.isExpand = true
            results.add(item)
        }
        if (results.size < 3) {
            val localCount = results.size
            val remaining = getFallbackSongs().shuffled().take(3 - localCount)
            remaining.forEachIndexed { index, song ->
                val item = PushData(notifyId = data.notifyId + localCount + index)
                item.from = "ulike"
                item.pushId = "ulike"
                item.url = "img://onlineInfo"
                item.title = appContext.getString(R.string.push_title_ulike)
                item.content = appContext.getString(R.string.push_content_ulike, song.getSong())
                item.icon = loadBitmap(song.getCoverUrl()) ?: loadBitmap(findFirstItemId())
                item.isExpand = true
                item.musicId = song.getId()
                item.musicName = song.getSong()
                item.musicCover = song.getCoverUrl()
                results.add(item)
            }
        }
        return results
    }

    /**
     * Same three-item scheme as buildUlikePushes, but it samples the full play history instead of
     * preferring recent songs, and uses the random-push strings.
     */
    suspend fun buildRandomPushes(data: PushData): List<PushData> {
        val results = mutableListOf<PushData>()
        val songs = getHistoryDao(appContext).getAll().shuffled().take(3)
        songs.forEachIndexed { index, song ->
            val item = PushData(notifyId = data.notifyId + index)
            item.from = "random"
            item.pushId = "random"
            item.songId = song.mediaStoreId
            item.title = appContext.getString(R.string.push_title_random)
            item.content = appContext.getString(R.string.push_content_random, song.title)
            item.icon = loadBitmap(song.coverArt) ?: loadBitmap(findFirstItemId())
            item.isExpand = true
            results.add(item)
        }
        if (results.size < 3) {
            val localCount = results.size
            val remaining = getFallbackSongs().shuffled().take(3 - localCount)
            remaining.forEachIndexed { index, song ->
                val item = PushData(notifyId = data.notifyId + localCount + index)
                item.from = "random"
                item.pushId = "random"
                item.url = "img://onlineInfo"
                item.title = appContext.getString(R.string.push_title_random)
                item.content = appContext.getString(R.string.push_content_random, song.getSong())
                item.icon = loadBitmap(song.getCoverUrl()) ?: loadBitmap(findFirstItemId())
                item.isExpand = true
                item.musicId = song.getId()
                item.musicName = song.getSong()
                item.musicCover = song.getCoverUrl()
                results.add(item)
            }
        }
        return results
    }

    /**
     * Tries the local playlist for today, then online fallback songs, then an equalizer push. The
     * local branch sets songId, and the online branch sets url and the music fields.
     */
    suspend fun fillDailyInfo(data: PushData): PushData {
        val todayPlaylist = SongCache.getTodayPlaylist()
        if (todayPlaylist.isEmpty()) {
            val songs = getFallbackSongs()
            if (songs.isEmpty()) {
                fillEqualizerInfo(data)
                return data
            }
            val song = songs.random()
            data.from = "dailylist"
            data.pushId = "dailylist"
            data.url = "img://onlineInfo"
            data.title = appContext.getString(R.string.push_title_daily)
            data.content = appContext.getString(R.string.push_content_daily, song.getSong())
            data.icon = loadBitmap(song.getCoverUrl()) ?: loadBitmap(findFirstItemId())
            data.isExpand = true
            data.musicId = song.getId()
            data.musicName = song.getSong()
            data.musicCover = song.getCoverUrl()
            return data
        }
        val song = todayPlaylist.random()
        data.from = "dailylist"
        data.pushId = "dailylist"
        data.songId = song.mediaStoreId
        data.title = appContext.getString(R.string.push_title_daily)
        data.content = appContext.getString(R.string.push_content_daily, song.title)
        data.icon = loadBitmap(song.coverArt) ?: loadBitmap(findFirstItemId())
        data.isExpand = true
        return data
    }

    /**
     * Returns true only when the history DAO reports at least one track; nothing about
     * notification permission is checked.
     */
    fun isNotificationEnabled(): Boolean {
        val historyDao = getHistoryDao(appContext)
        return historyDao.hasTracks()
    }

    /**
     * Runs after the notification has already been posted. A throttled call returns early, so the
     * notification stays visible but is neither counted nor logged. The id joins hasSong, userType
     * and pushId with underscores.
     */
    fun recordPushShown(data: PushData) {
        val id = "${data.hasSong}_${data.userType}_${data.pushId}"
        if (!isPrimaryPusher()) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastGroupPushTime = PreferenceStore.getLong("notGroupPushTime", 0L)
            // abs() keeps a clock moved backwards from producing a negative gap. Example: last
            // 1,000,000 ms, now 1,008,000 ms gives 8 s, which is within 10, so the method returns.
            val interval = abs(currentTimeMillis - lastGroupPushTime) / 1000
            if (interval.toInt() <= 10) return
            PreferenceStore.putLong(System.currentTimeMillis(), "notGroupPushTime")
        }
        // Exactly one of the two branches runs, since isPrimaryPusher is checked both ways.
        // Primary pushes use a 5-second window and also bump a counter whose key carries today's
        // date.
        if (isPrimaryPusher()) {
            val currentTimeMillis = System.currentTimeMillis()
            val lastNotificationTime = SongCache.getLastNotificationTime()
            val interval = abs(currentTimeMillis - lastNotificationTime) / 1000
            if (interval.toInt() <= 5) return
            // putLong and putInt take the value first and the key second.
            PreferenceStore.putLong(System.currentTimeMillis(), "lastNotificationTime")
            val todayKey = "notificationShowTimes_${DateUtils.getTodayDateString()}"
            PreferenceStore.putInt(SongCache.getNotificationShowTimes() + 1, todayKey)
            SongCache.getNotificationShowTimes()
        }
        AnalyticsLogger.logRemoteEvent(
            "czja",
            id
        )
        // isMediaNotify is set only by showPush, which selects the media event name.
        AnalyticsLogger.logEvent(if (data.isMediaNotify) "img_mediapush_show" else "img_pushup_show", id)
        AnalyticsLogger.logEvent("img_push_cover")
        AnalyticsLogger.flush()
        AnalyticsLogger.flush()
        AnalyticsLogger.flush()
    }

    /**
     * When the switch is anything other than 1, pushes with an online musicId are dropped, while
     * local-song and equalizer pushes still go through. The layout for the collapsed view depends
     * on the device width. The layout chosen by isExpand is the one used as the expanded view.
     */
    fun showCustomPush(context: Context, data: PushData) {
        if (readOnlineSongsSwitch() != 1 && data.musicId != null) {
            return
        }
        val contentView = RemoteViews(
            context.packageName,
            if (DeviceUtils.useWideLayout()) R.layout.notification_custom_5 else R.layout.notification_custom_4
        )
        val smallContentView = RemoteViews(
            context.packageName,
            if (!data.isExpand) R.layout.notification_custom_2 else R.layout.notification_custom_3
        )
        if (data.icon != null) {
            contentView.setViewVisibility(R.id.img_push_cover, View.VISIBLE)
            smallContentView.setViewVisibility(R.id.img_push_cover, View.VISIBLE)
            contentView.setImageViewBitmap(R.id.img_push_cover, data.icon)
            smallContentView.setImageViewBitmap(R.id.img_push_cover, data.icon)
        } else {
            contentView.setViewVisibility(R.id.img_push_cover, View.GONE)
            smallContentView.setViewVisibility(R.id.img_push_cover, View.GONE)
        }
        contentView.setTextViewText(R.id.tv_push_title, data.title)
        smallContentView.setTextViewText(R.id.tv_push_title, data.title)
        contentView.setTextViewText(R.id.tv_push_desc, data.content)
        smallContentView.setTextViewText(R.id.tv_push_desc, data.content)
        // A non-zero songId means a playable local song, so the button says play; online and
        // equalizer pushes show the check label instead.
        smallContentView.setTextViewText(
            R.id.tv_confirm,
            appContext.getString(if (data.songId != 0L) R.string.play else R.string.action_check)
        )
        cancelExistingNotification(context, data)
        // Using notifyId as the request code keeps a separate PendingIntent per push.
        // FLAG_UPDATE_CURRENT replaces the extras when the same id is reused, so the JSON always
        // matches the latest data.
        val pendingIntent = PendingIntent.getActivity(context, data.notifyId, Intent(context, SplashActivity::class.java).apply {
            putExtra("jCWDFWmX8lPCtqQ4", data.from)
            putExtra("XznmZhc2J7", JsonParser.getGson().toJson(data))
        }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Android reads the pattern as alternating wait and vibrate times: wait 0 ms, vibrate 500
        // ms, pause 200 ms, vibrate 500 ms.
        val vibrationPattern = longArrayOf(0L, 500L, 200L, 500L)
        val isHighImportance = DeviceUtils.supportsChannels() && PreferenceStore.getBoolean("pfiPle0E87B4x5vY", true)
        // The suffix keeps two separate channels, such as "hot_high" and "hot_default". Android
        // fixes a channel's vibration and sound once it has been created, so changing the
        // preference switches to a different channel id rather than editing the old one.
        val channelId = data.pushId + (if (isHighImportance) "_high" else "_default")
        if (DeviceUtils.supportsChannels()) {
            NotificationChannels.ensure()
            // 4 is IMPORTANCE_HIGH for both variants; only the vibration setup differs between
            // them.
            val notificationChannel = NotificationChannel(channelId, channelId, 4)
            if (isHighImportance) {
                DeviceHelper.enableChannelVibration(notificationChannel)
                notificationChannel.vibrationPattern = vibrationPattern
            } else {
                PushSystemUtils.configureChannel(notificationChannel)
                NotificationHelper.silenceChannel(notificationChannel)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(context.getColor(R.color._0097FF))
            setPriority(4)
            setCustomContentView(contentView)
            setCustomBigContentView(smallContentView)
            setWhen(System.currentTimeMillis())
            setShowWhen(true)
            setSortKey("push_" + System.currentTimeMillis())
            // Grouping by channel id keeps pushes from the same source and importance together in
            // the shade.
            setGroup(channelId)
            setContentIntent(pendingIntent)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            // 2 is DEFAULT_VIBRATE, which takes effect on devices without channels.
            setDefaults(2)
            setAutoCancel(true)
        }
        // Must run before build(), which happens inside launch, so that whatever it sets on the
        // builder is included in the posted notification.
        applyTodayFsi(notificationBuilder, context, data)
        scope.launch {
            notificationManager.notify(data.notifyId, notificationBuilder.build())
            recordPushShown(data)
        }
    }

    /**
     * Decides whether to post, and logs refusal reasons: 1 when SongCache allows channels and the
     * flag or permission check fails, 2 when system notifications are off, and 3 when there is
     * neither a local nor an online song. Example: channels supported, not system-setting-only,
     * flag off and notifications on gives an inner result of false, so the push is not refused for
     * reason 1.
     */
    fun showPush(context: Context, data: PushData) {
        if (readOnlineSongsSwitch() != 1 && data.musicId != null) {
            return
        }
        AnalyticsLogger.logEvent("img_mediapush_start")
        if (SongCache.isChannelAllowed() && (
                if (!DeviceUtils.supportsChannels()) {
                    !SongCache.isFlagEnabled()
                } else if (!DeviceUtils.isSystemSettingOnly()) {
                    !SongCache.isFlagEnabled() || !NotificationManagerCompat.from(context).areNotificationsEnabled()
                } else {
                    !NotificationManagerCompat.from(context).areNotificationsEnabled()
                })
        ) {
            AnalyticsLogger.logEvent("img_mediapush_refuse", "1")
        } else if (!DeviceUtils.isSystemSettingOnly() && !NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            AnalyticsLogger.logEvent("img_mediapush_refuse", "2")
        } else if (data.songId == 0L && data.musicId == null) {
            AnalyticsLogger.logEvent("img_mediapush_refuse", "3")
        } else {
            // The fixed id makes each media push replace the previous one. It is written to data
            // before serializing, so the JSON extra carries notifyId 100000 and isMediaNotify
            // true.
            data.notifyId = 100000
            data.isMediaNotify = true
            val pendingIntent = PendingIntent.getActivity(context, data.notifyId, Intent(context, SplashActivity::class.java).apply {
                putExtra("jCWDFWmX8lPCtqQ4", data.from)
                putExtra("XznmZhc2J7", JsonParser.getGson().toJson(data))
            }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            // The channel id is the plain pushId without a suffix, and this channel is always
            // silenced.
            val channelId = data.pushId
            if (DeviceUtils.supportsChannels()) {
                NotificationChannels.ensure()
                val notificationChannel = NotificationChannel(channelId, channelId, 4)
                PushSystemUtils.configureChannel(notificationChannel)
                NotificationHelper.silenceChannel(notificationChannel)
                notificationManager.createNotificationChannel(notificationChannel)
            }
            val mediaSession = MediaSessionCompat(context, "PushBase")
            // Stored on the receiver so that its handler can reach the session; a newer media push
            // overwrites the reference.
            MediaNotificationReceiver.activeSession = mediaSession
            mediaSession.setMetadata(MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, data.title)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, data.content)
                .build())
            mediaSession.setActive(true)
            val notification = NotificationCompat.Builder(context, channelId).apply {
                setSmallIcon(R.drawable.ic_notification)
                setContentTitle(data.title)
                setContentText(data.content)
                setLargeIcon(data.icon)
                setContentIntent(pendingIntent)
                // The play action and a tap on the body open the same intent, with the same
                // extras.
                addAction(R.drawable.ic_play, context.getString(R.string.play), pendingIntent)
                setStyle(MediaStyle().setMediaSession(mediaSession.sessionToken))
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setOnlyAlertOnce(true)
                setAutoCancel(true)
            }.build()
            // Posted right away, unlike the other two show methods, which post through
            // scope.launch.
            notificationManager.notify(data.notifyId, notification)
            recordPushShown(data)
        }
    }

    /**
     * Same gate, cancel step, intent and channel logic as showCustomPush. The content is set
     * through the standard title, text and large icon fields instead of RemoteViews layouts.
     */
    fun showRichPush(context: Context, data: PushData) {
        if (readOnlineSongsSwitch() != 1 && data.musicId != null) {
            return
        }
        cancelExistingNotification(context, data)
        val pendingIntent = PendingIntent.getActivity(context, data.notifyId, Intent(context, SplashActivity::class.java).apply {
            putExtra("jCWDFWmX8lPCtqQ4", data.from)
            putExtra("XznmZhc2J7", JsonParser.getGson().toJson(data))
        }, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val vibrationPattern = longArrayOf(0L, 500L, 200L, 500L)
        val isHighImportance = DeviceUtils.supportsChannels() && PreferenceStore.getBoolean("pfiPle0E87B4x5vY", true)
        val channelId = data.pushId + (if (isHighImportance) "_high" else "_default")
        if (DeviceUtils.supportsChannels()) {
            NotificationChannels.ensure()
            val notificationChannel = NotificationChannel(channelId, channelId, 4)
            if (isHighImportance) {
                DeviceHelper.enableChannelVibration(notificationChannel)
                notificationChannel.vibrationPattern = vibrationPattern
            } else {
                PushSystemUtils.configureChannel(notificationChannel)
                NotificationHelper.silenceChannel(notificationChannel)
            }
            notificationManager.createNotificationChannel(notificationChannel)
        }
        val notificationBuilder = NotificationCompat.Builder(context, channelId).apply {
            setSmallIcon(R.drawable.ic_notification)
            setColor(context.getColor(R.color._0097FF))
            setPriority(4)
            setContentTitle(data.title)
            setLargeIcon(data.icon)
            setContentText(data.content)
            setWhen(System.currentTimeMillis())
            setShowWhen(true)
            setSortKey("push_" + System.currentTimeMillis())
            setGroup(channelId)
            setContentIntent(pendingIntent)
            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setDefaults(2)
            setAutoCancel(true)
        }
        applyTodayFsi(notificationBuilder, context, data)
        scope.launch {
            notificationManager.notify(data.notifyId, notificationBuilder.build())
            recordPushShown(data)
        }
    }
}
