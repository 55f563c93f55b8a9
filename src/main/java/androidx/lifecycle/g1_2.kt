/*
 * Bundles eight unrelated callbacks into one function object: the integer n selects a branch, u
 * and v hold the objects that branch works on, and the argument to invoke is the value the caller
 * delivers. The branches cover forwarding a mapped value into a MediatorLiveData, loading or
 * counting track lists, handling song-list header buttons, the main screen's follow-up work after
 * a boolean result, reading tracks from a prepared SQL statement, the consent flow on the splash
 * screen, and a checkbox-driven label. Branches share no state with each other. Each one casts u,
 * v and the argument to the types it expects when it uses them, so a mismatched pairing throws
 * ClassCastException when invoked. Branch 5 returns a list of tracks; every other branch returns
 * Unit.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import app.ads2.ConsentDismissAction as ha_2
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.BatchOperateActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.PlayListDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import com.dormerex.musicplayer.mp3.audio.player.playback.PlaybackService
import com.tencent.mmkv.MMKV
import kotlin.random.Random
import ui.binding.FolderItemBinding
import app.actions.SplashAction
import app.ads2.GdprConsent
import app.ads2.TcStringListener as PreferenceListener
import app.ads2.PrefsListenerDetacher
import app.ads2.TcStringCheck as TcStringListener
import androidx.sqlite.SQLiteConnection as DatabaseConnection
import androidx.core.os.bundleOf
import app.selection.ActionRouter as DismissAction
import app.callbacks2.PlaybackQueryFunction
import app.callbacks2.WidgetQueryFunction
import consent.ConsentManager
import consent.ConsentStatus
import app.util.DateUtils
import app.files.GroupedListViewModel
import app.files.TracksByTimeJob
import app.base.PermissionResultHandler as PermissionResultAction
import app.folder.SongFragment
import app.json.JsonParser
import app.library.invokeSuspend
import app.library.NotificationPermissionHelper
import app.list.adapter.SelectionHeaderAdapter
import app.lyrics2.QueueSheetFragment
import app.main.FinishOrRefreshAction
import app.main.HomeViewModel
import app.main.PermissionResultAction as NotifyLaunchContinuation
import app.main.PushDataListType
import app.main.PushDataType
import app.main.pushJumpCoroutine
import app.media3.TrackModel
import app.media3.TrackRecord
import folder.ListItem
import app.playback.PlaybackHelper
import app.playlist3.ListSelectMode
import state.AppStateHolder
import prefs.PreferenceStore
import app.recycler.base.BindingViewHolder
import app.db.CursorUtil
import exit.ExitDialog as ConfirmDialog
import app.util.AnalyticsLogger
import helpers.AppSettings
import app.util2.daysBetween
import app.util2.getDaysSinceInstall
import app.util.DeepLinkHandler
import app.util.DialogUtils as PermissionUtils
import com.blankj.utilcode.util.TimeUtils

/**
 * Function object whose behaviour is fixed when it is constructed: n picks the branch in invoke,
 * and u and v are the values that branch reads, so whoever creates it must pass the types that
 * branch casts to.
 */
class g1_2(
    @JvmField val n: Int,
    @JvmField val u: Any?,
    @JvmField val v: Any?
) : (Any?) -> Any? {

    /**
     * Runs the branch chosen by n with p1 as the delivered value; any n outside 0 to 6 falls
     * through to the checkbox-label branch.
     */
    override fun invoke(p1: Any?): Any? {
        when (n) {
            0 -> {
                // Works like a map transformation: v turns the source value into the result, and u
                // is the mediator that receives it; setValue requires the main thread under
                // LiveData rules.
                val lambda = v as (Any?) -> Any?
                val result = lambda(p1)
                val continuation = u as MediatorLiveData<Any?>
                continuation.setValue(result)
                return Unit
            }
            1 -> {
                val list = p1 as List<*>
                val group = u as GroupedListViewModel
                val scope = group.viewModelScope
                val b = v as FragmentActivity
                // Loading runs in the view model's scope, so it is cancelled when the view model
                // is cleared; the unchecked cast assumes every element is a TrackModel.
                scope.launch { TracksByTimeJob(group, b, list as List<TrackModel>).load() }
                return Unit
            }
            2 -> {
                val list = p1 as List<*>
                val binding = u as FolderItemBinding
                val count = binding.thirdText
                // Count tracks once per key, keeping the first occurrence
                val distinctList = list.distinctBy { (it as TrackRecord).key }
                // For example, records with keys a, a, b, c and c give a size of 3, and that count
                // is formatted into the third text of the folder row.
                val size = distinctList.size
                val context = v as Context
                count.text = context.getString(R.string.track_songs_count, size.toString())
                return Unit
            }
            3 -> {
                val id = p1 as Int
                val fragment = u as SongFragment
                // The id identifies which header control was pressed: 0 plays the list in order, 1
                // shuffles, 2 opens batch editing and 3 opens the sort sheet; any other id does
                // nothing.
                when (id) {
                    0 -> {
                        AnalyticsLogger.logEvent("home_songs_play_click")
                        if (fragment.songList.isNotEmpty()) {
                            // Playback starts at index 0. The last argument, 12, is passed through
                            // unchanged to PlaybackHelper.
                            PlaybackHelper.playSongs(fragment, fragment.songList, 0, 12)
                        }
                    }
                    1 -> {
                        AnalyticsLogger.logEvent("home_songs_shuffle_click")
                        if (fragment.songList.isNotEmpty()) {
                            val songs = fragment.songList
                            val size = songs.size
                            // Picks a random start index from 0 up to size minus 1; nextInt throws
                            // on a size of 0, which the isNotEmpty check above rules out.
                            val t = Random.nextInt(size)
                            PlaybackHelper.playSongs(fragment, songs, t, 12)
                        }
                    }
                    2 -> {
                        val bundle = bundleOf("&X%8(hnz" to 1)
                        val context = fragment.context
                        // The context is null when the fragment is detached, and in that case no
                        // activity is started.
                        if (context != null) {
                            context.startActivity(Intent(context, BatchOperateActivity::class.java).putExtras(bundle))
                        }
                    }
                    3 -> {
                        val popupMenu = v as SelectionHeaderAdapter
                        val ctx = popupMenu.fragment3
                        // 创建排序选项列表
                        val sortOptions = arrayListOf<ListSelectMode>()

                        // Each option is marked selected when the stored "song_sort_type" equals
                        // its id; because the default is 0, the name-ascending entry is checked
                        // when nothing has been stored yet.
                        sortOptions.add(ListSelectMode(0, R.drawable.svg_arrow_down,
                            ctx.getString(R.string.sort_by_name),
                            PreferenceStore.getInt("song_sort_type", 0) == 0))

                        sortOptions.add(ListSelectMode(1, R.drawable.svg_arrow_up,
                            ctx.getString(R.string.sort_by_name_desc),
                            PreferenceStore.getInt("song_sort_type", 0) == 1))
                        // requireActivity throws if the fragment is not attached, unlike the
                        // null-checked context used for batch editing.
                        val selectListDialog = QueueSheetFragment(fragment.requireActivity())
                        selectListDialog.updateItems(sortOptions)
                        // The selection handler is a PlaybackQueryFunction built with mode 2, cast
                        // to a callback that takes the chosen option id.
                        selectListDialog.onItemSelected = PlaybackQueryFunction(2) as (Int) -> Unit
                        selectListDialog.show()
                    }
                }
                return Unit
            }
            4 -> {
                val granted = p1 as Boolean
                // All of the work below runs only when the delivered boolean is false; a true
                // value returns Unit without doing anything.
                if (!granted) {
                    val self = u as MainActivity
                    val appState = AppStateHolder.Holder.instance
                    // The exit dialog is a candidate only when the app state holder has no state
                    // and the install is less than one day old; the settings switch below must
                    // also be enabled.
                    if (appState.getState() == null && getDaysSinceInstall() == 0) {
                        if (AppSettings.isExitDialogEnabled()) {
                            // The current time is stored before the dialog appears. Execution then
                            // continues to the notification checks whether or not the dialog was
                            // shown.
                            PreferenceStore.putLong(System.currentTimeMillis(), "SgL68LXw2Cs3yDsrJ")
                            val dialog = ConfirmDialog(self)
                            dialog.onDismiss = DismissAction(2)
                            dialog.onConfirm = FinishOrRefreshAction(false, self)
                            dialog.show()
                        }
                    }
                    val notificationsGranted = NotificationPermissionHelper.isNotificationEnabled(self)
                    val intent = v as Intent
                    // With notifications already enabled, the full-screen intent guide is shown
                    // right away and no permission request is made.
                    if (notificationsGranted) {
                        self.showFullScreenIntentGuide(intent)
                    } else {
                        // Posts 1 to the home view model's status flag unless that stored boolean
                        // flag has been set.
                        if (!PreferenceStore.getBoolean("vUI7AH2hi9uwVuemBl0V", false)) {
                            (self.viewModel as HomeViewModel).statusFlag.postValue(1)
                        }
                        if (appState.getState() == null) {
                            val days = getDaysSinceInstall()
                            // Days since install qualify when they are 0 to 3, exactly 5, 7 or 10,
                            // or any multiple of 7. For example, day 14 qualifies through 14 % 7
                            // == 0, while day 6 matches none of these and nothing happens.
                            if (days in 0..3 || arrayOf(5, 7, 10).indexOf(days) >= 0 || days % 7 == 0) {
                                // A request made less than a day ago sends the user to the
                                // full-screen guide instead of asking again. Otherwise the time is
                                // saved first, so the next qualifying day measures from this
                                // request.
                                if (daysBetween(System.currentTimeMillis(),
                                        PreferenceStore.getLong("mainLastNotificationTime", 0L)) < 1) {
                                    self.showFullScreenIntentGuide(intent)
                                } else {
                                    PreferenceStore.putLong(System.currentTimeMillis(), "mainLastNotificationTime")
                                    // The continuation keeps the activity and the launch intent,
                                    // so work after the permission prompt can use the same intent.
                                    NotificationPermissionHelper.requestNotifyLaunch(self, WidgetQueryFunction(3)::invoke,
                                        NotifyLaunchContinuation(self, intent))
                                }
                            }
                        }
                    }

                    // Remote switch for the in-app review prompt, read straight from MMKV
                    var evaluateSwitch: String? = 0.toString()
                    // The switch starts as "0"; when MMKV is unavailable or decoding throws, it
                    // stays "0". A missing stored value decodes to the same default.
                    if (!TextUtils.isEmpty("evaluate_switch")) {
                        try {
                            val mmkv: MMKV? = PreferenceStore.getMmkv()
                            if (mmkv != null) {
                                evaluateSwitch = mmkv.decodeString("evaluate_switch", evaluateSwitch) ?: ""
                            }
                        } catch (e: Throwable) {
                        }
                    }
                    // A value that is not numeric, such as "abc", parses to 0, so only a stored
                    // "1" enables the review prompt below.
                    val evaluateValue = if (evaluateSwitch != null) {
                        try {
                            evaluateSwitch.toIntOrNull() ?: 0
                        } catch (e: Throwable) {
                            0
                        }
                    } else {
                        0
                    }
                    if (evaluateValue == 1 && appState.getState() == null) {
                        val raiseShowTime = PreferenceStore.getLong("app_raise_show_time", 0L)
                        val reviewTimes = PreferenceStore.getInt("in_app_review_state_times", 0)
                        val reviewed = PreferenceStore.getBoolean("in_app_review_state", false)
                        // A review is attempted when the stored attempt count is not 3, no review
                        // has been recorded yet, and the current time is past the stored earliest
                        // show time; the attempt count is passed into the suspend call.
                        if (reviewTimes != 3 && !reviewed && TimeUtils.getNowDate().time > raiseShowTime) {
                            self.lifecycle.coroutineScope.launch {
                                invokeSuspend(self, reviewTimes) }
                        } else {
                            TimeUtils.getNowDate().time
                        }
                    }

                    // Reads a deferred deep link saved in a separate preferences file; a missing
                    // or empty value is skipped, and a parsed Uri is handed on with the source tag
                    // "GG".
                    val deeplink = MyApp.instance
                        .getSharedPreferences("google.analytics.deferred.deeplink.prefs", 0)
                        .getString("deeplink", null)
                    if (deeplink != null && deeplink.length != 0) {
                        val uri: Uri? = Uri.parse(deeplink)
                        if (uri != null) {
                            DeepLinkHandler.handleDeepLink(uri, deeplink, "GG")
                        }
                    }

                    val extras = intent.extras
                    if (extras != null) {
                        // The widget origin decides the screen: today's playlist, the favourites
                        // playlist (id 1), or the song player when the playback service flag is
                        // set; any other origin does nothing.
                        val fromWidget = extras.getString("from_weight")
                        if (fromWidget != null && fromWidget.length != 0) {
                            if (fromWidget == "todayPlaylist") {
                                self.startActivity(Intent(self, TodayPlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf()))
                            } else if (fromWidget == "favorite") {
                                self.startActivity(Intent(self, PlayListDetailActivity::class.java)
                                    .putExtras(bundleOf("key_playlist_id" to 1L)))
                            } else if (PlaybackService.isServiceRunningFlag) {
                                self.openSongPlayer(false)
                            }
                        }
                        // Push notifications carry their kind in this extra and their payload as
                        // JSON in a second extra. The kinds todayFsi, like, daily, clean and open
                        // go straight to one screen, and the listed content kinds are parsed with
                        // the list type token.
                        val pushType = extras.getString("jCWDFWmX8lPCtqQ4")
                        if (pushType != null && pushType.length != 0) {
                            if (pushType == "todayFsi") {
                                val json = extras.getString("XznmZhc2J7")
                                if (json != null) {
                                    // Parsing through the PushDataType token and then casting
                                    // assumes the JSON describes a single PushData object.
                                    val data = JsonParser.getGson().fromJson(json, PushDataType().type) as PushData
                                    self.startActivity(Intent(self, TodayPlaylistDetailActivity::class.java)
                                        .putExtras(bundleOf(
                                            "autoPlay" to true,
                                            "songId" to data.songId,
                                            "musicName" to data.musicName
                                        )))
                                }
                            } else if (pushType == "like") {
                                self.selectTab(0)
                                self.startActivity(Intent(self, PlayListDetailActivity::class.java)
                                    .putExtras(bundleOf("key_playlist_id" to 1L)))
                            } else if (pushType == "daily") {
                                self.selectTab(0)
                                self.startActivity(Intent(self, TodayPlaylistDetailActivity::class.java)
                                    .putExtras(bundleOf("autoPlay" to true)))
                            } else if (pushType == "clean") {
                                self.selectTab(0)
                                // The storage screen opens only when READ_MEDIA_AUDIO is already
                                // held; otherwise the permission is requested with request code
                                // 12, and PermissionResultAction receives the result.
                                if (PermissionUtils.hasPermissions(self, arrayOf("android.permission.READ_MEDIA_AUDIO"))) {
                                    AnalyticsLogger.logEvent("home_storage_click")
                                    self.startActivity(Intent(self, MusicSpaceActivity::class.java))
                                } else {
                                    PermissionUtils.requestPermissions(self, arrayOf("android.permission.READ_MEDIA_AUDIO"),
                                        null, PermissionResultAction(self, 1), 12)
                                }
                            } else if (pushType == "open") {
                                self.startActivity(Intent(self, EqualizerActivity::class.java)
                                    .putExtras(bundleOf()))
                            } else if (listOf("random", "ulike", "hot", "era", "dailylist", "effect",
                                    "news", "comment", "shorts").contains(pushType)) {
                                // Any Exception thrown while parsing or routing the push payload
                                // is caught, so the deeplink playlist check below still runs.
                                try {
                                    val json = extras.getString("XznmZhc2J7")
                                    if (json != null) {
                                        val data = JsonParser.getGson().fromJson(json, PushDataListType().type) as PushData
                                        // Within the list kinds, "dailylist" always opens today's
                                        // playlist with the song details. Any other kind with a
                                        // nonzero songId starts the jump coroutine, and only a
                                        // songId of 0 falls back to the payload's url.
                                        if (pushType == "dailylist") {
                                            self.startActivity(Intent(self, TodayPlaylistDetailActivity::class.java)
                                                .putExtras(bundleOf(
                                                    "autoPlay" to true,
                                                    "songId" to data.songId,
                                                    "musicId" to data.musicId,
                                                    "musicName" to data.musicName,
                                                    "musicCover" to data.musicCover
                                                )))
                                        } else if (data.songId != 0L) {
                                            self.selectTab(0)
                                            self.lifecycle.coroutineScope.launch { pushJumpCoroutine(self, data) }
                                        } else {
                                            val url = data.url
                                            if (url != null && url.length != 0) {
                                                val pushUrl = data.url
                                                if (pushUrl == "img://equalizer") {
                                                    self.startActivity(Intent(self, EqualizerActivity::class.java)
                                                        .putExtras(bundleOf()))
                                                } else if (pushUrl == "img://onlineInfo") {
                                                    self.selectTab(0)
                                                    val createTime = System.currentTimeMillis()
                                                    val updateTime = System.currentTimeMillis()
                                                    // The track is built almost entirely from
                                                    // placeholder values; only title, cover art and
                                                    // attribute1 are filled from the push payload, with
                                                    // null fields becoming empty strings, before it goes
                                                    // to the web search screen.
                                                    val track = TrackModel(0L, 0L, "", "", "", 0, "", "", "", 0,
                                                        null, "", 0L, 0L, 0L, 0, 0L, 0, 0, 0, 0, 1,
                                                        createTime, updateTime, "", "", "", "", "")
                                                    val musicName = data.musicName
                                                    track.title = musicName ?: ""
                                                    val musicCover = data.musicCover
                                                    track.coverArt = musicCover ?: ""
                                                    val musicId = data.musicId
                                                    track.attribute1 = musicId ?: ""
                                                    self.openWebSearch(track)
                                                } else if (!self.fsiFromContent) {
                                                    self.handlePushData(data)
                                                }
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.toString()
                                }
                            }
                        }
                    }
                    // This runs for every false result, after the widget and push handling; when
                    // the intent has no extras, it is the only routing step that remains.
                    self.openDeeplinkPlaylist()
                }
                return Unit
            }
            5 -> {
                // v holds the ids bound into the query, u holds the SQL text, and p1 is the open
                // connection, so this branch must run where that connection is valid.
                val songIdList = v as ArrayList<*>
                val mapper = u as String
                val db = p1 as DatabaseConnection
                val statement = db.prepare(mapper)
                try {
                    // SQLite parameters are 1-based, so the element at index 0 is bound to
                    // placeholder 1. The SQL must contain exactly as many placeholders as the list
                    // has ids, and each id must be a Number.
                    songIdList.forEachIndexed { index, id ->
                        statement.bindLong(index + 1, (id as Number).toLong())
                    }
                    // Map rows to TrackModel
                    val list = mutableListOf<TrackModel>()
                    val cursor = statement
                    // Column indexes are looked up once before reading rows; a missing column,
                    // such as "create_data", throws before any row is read.
                    val id = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val mediaStoreId = CursorUtil.getColumnIndexOrThrow(cursor, "media_store_id")
                    val title = CursorUtil.getColumnIndexOrThrow(cursor, "title")
                    val artist = CursorUtil.getColumnIndexOrThrow(cursor, "artist")
                    val data = CursorUtil.getColumnIndexOrThrow(cursor, "path")
                    val duration = CursorUtil.getColumnIndexOrThrow(cursor, "duration")
                    val album = CursorUtil.getColumnIndexOrThrow(cursor, "album")
                    val genre = CursorUtil.getColumnIndexOrThrow(cursor, "genre")
                    val coverArt = CursorUtil.getColumnIndexOrThrow(cursor, "cover_art")
                    val trackNumber = CursorUtil.getColumnIndexOrThrow(cursor, "track_id")
                    val discNumber = CursorUtil.getColumnIndexOrThrow(cursor, "disc_number")
                    val folderName = CursorUtil.getColumnIndexOrThrow(cursor, "folder_name")
                    val albumId = CursorUtil.getColumnIndexOrThrow(cursor, "album_id")
                    val artistId = CursorUtil.getColumnIndexOrThrow(cursor, "artist_id")
                    val genreId = CursorUtil.getColumnIndexOrThrow(cursor, "genre_id")
                    val year = CursorUtil.getColumnIndexOrThrow(cursor, "year")
                    val size = CursorUtil.getColumnIndexOrThrow(cursor, "size")
                    val dateAdded = CursorUtil.getColumnIndexOrThrow(cursor, "date_added")
                    val orderInPlaylist = CursorUtil.getColumnIndexOrThrow(cursor, "order_in_playlist")
                    val flags = CursorUtil.getColumnIndexOrThrow(cursor, "flags")
                    val columnIndexCoverStatus = CursorUtil.getColumnIndexOrThrow(cursor, "coverStatus")
                    val columnIndexStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status")
                    val columnIndexCreateDate = CursorUtil.getColumnIndexOrThrow(cursor, "create_data")
                    val columnIndexUpdateDate = CursorUtil.getColumnIndexOrThrow(cursor, "update_date")
                    val columnAttribute1 = CursorUtil.getColumnIndexOrThrow(cursor, "attribute1")
                    val columnAttribute2 = CursorUtil.getColumnIndexOrThrow(cursor, "attribute2")
                    val columnAttribute3 = CursorUtil.getColumnIndexOrThrow(cursor, "attribute3")
                    val columnAttribute4 = CursorUtil.getColumnIndexOrThrow(cursor, "attribute4")
                    val columnAttribute5 = CursorUtil.getColumnIndexOrThrow(cursor, "attribute5")

                    // Each step moves to the next result row; with no matching rows, the loop
                    // never runs and an empty list is returned.
                    while (cursor.step()) {
                        // Integer columns are read as Long and narrowed with toInt, so a stored
                        // value outside the Int range wraps around. disc_number is the only column
                        // that keeps SQL NULL, as a null value.
                        list.add(
                            TrackModel(
                                id = cursor.getLong(id),
                                mediaStoreId = cursor.getLong(mediaStoreId),
                                title = cursor.getText(title),
                                artist = cursor.getText(artist),
                                path = cursor.getText(data),
                                duration = cursor.getLong(duration).toInt(),
                                album = cursor.getText(album),
                                genre = cursor.getText(genre),
                                coverArt = cursor.getText(coverArt),
                                trackId = cursor.getLong(trackNumber).toInt(),
                                discNumber = if (cursor.isNull(discNumber)) null else cursor.getLong(discNumber).toInt(),
                                folderName = cursor.getText(folderName),
                                albumId = cursor.getLong(albumId),
                                artistId = cursor.getLong(artistId),
                                genreId = cursor.getLong(genreId),
                                year = cursor.getLong(year).toInt(),
                                size = cursor.getLong(size),
                                dateAdded = cursor.getLong(dateAdded).toInt(),
                                orderInPlaylist = cursor.getLong(orderInPlaylist).toInt(),
                                flags = cursor.getLong(flags).toInt(),
                                coverStatus = cursor.getLong(columnIndexCoverStatus).toInt(),
                                status = cursor.getLong(columnIndexStatus).toInt(),
                                createData = cursor.getLong(columnIndexCreateDate),
                                updateDate = cursor.getLong(columnIndexUpdateDate),
                                attribute1 = cursor.getText(columnAttribute1),
                                attribute2 = cursor.getText(columnAttribute2),
                                attribute3 = cursor.getText(columnAttribute3),
                                attribute4 = cursor.getText(columnAttribute4),
                                attribute5 = cursor.getText(columnAttribute5)
                            )
                        )
                    }
                    return list
                } finally {
                    // The statement is closed whether mapping finishes or throws, including a
                    // throw from a missing column or a failed cast.
                    statement.close()
                }
            }
            6 -> {
                // p1 says whether the consent flow should go ahead; u owns the status LiveData
                // that the splash screen reads.
                val isConsentGiven = p1 as Boolean
                val consentManager = u as ConsentManager
                val umpStatus = consentManager.umpStatus
                // With a false value, the flow is marked finished at once and no dialog is shown.
                if (!isConsentGiven) {
                    umpStatus.postValue(ConsentStatus.UMP_STATUS_FINISH)
                } else {
                    // Two statuses are posted back to back, first init success and then start
                    // dialog, before the dialog setup begins.
                    umpStatus.postValue(ConsentStatus.UMP_STATUS_INIT_SUCCESS)
                    umpStatus.postValue(ConsentStatus.UMP_STATUS_START_DIALOG)
                    val onFinish = SplashAction(consentManager, 12)
                    val activity = v as SplashActivity
                    // Skipped while the activity is finishing, so no listener is registered and no
                    // dialog is shown on an activity that is closing.
                    if (!activity.isFinishing) {
                        try {
                            // On API 26 and above, the TcString check runs once right away and is
                            // then registered to run again on default shared preference changes.
                            // An observer built from the same preferences and listener is added to
                            // the activity lifecycle.
                            if (Build.VERSION.SDK_INT >= 26) {
                                val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity)
                                val tcStringListener = TcStringListener(0, activity, defaultSharedPreferences)
                                tcStringListener.invoke()
                                val preferenceListener = PreferenceListener(tcStringListener)
                                defaultSharedPreferences.registerOnSharedPreferenceChangeListener(preferenceListener)
                                activity.lifecycle.addObserver(PrefsListenerDetacher(defaultSharedPreferences, preferenceListener))
                            }
                            // SplashAction wraps the manager with argument 12 and is passed inside
                            // the dismiss action as the step that runs after the dialog; anything
                            // thrown during setup or display is caught and ignored.
                            GdprConsent.showConsentDialog(activity, false, ha_2(onFinish, 2))
                        } catch (e: Throwable) {
                        }
                    }
                }
                return Unit
            }
            else -> {
                // Any n not handled above lands here. p1 is the checked state, v is the view
                // holder, and u is read as a ListItem only when checked.
                val isChecked = p1 as Boolean
                val viewHolder = v as BindingViewHolder<*>

                // Checking copies the item's label onto the holder, and unchecking clears it to
                // null.
                if (isChecked) {
                    viewHolder.label = (u as ListItem).label
                } else {
                    viewHolder.label = null
                }
                return Unit
            }
        }
    }
}
