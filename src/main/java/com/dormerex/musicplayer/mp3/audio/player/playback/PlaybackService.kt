/*
 * Runs media playback as a foreground service. On creation it posts a notification, builds a
 * player on a shared player thread, wraps it in a media library session that controllers connect
 * to, and starts loading media items if audio-read permission is granted. Work that touches the
 * player goes through postOnPlayerThread onto that thread's handler, so onCreate must set
 * playerHandler before any post. A lazily built tick handler on the main looper calls onTick every
 * 1000 ms to refresh widgets. onDestroy releases the session, posts a destroy action to the player
 * thread and cancels the service's coroutines.
 */
package com.dormerex.musicplayer.mp3.audio.player.playback

import bridge.PlayerTask
import prefs.PreferenceStore
import app.callback.MediaSessionCallback
import app.callback.NotificationChannels
import callback.PlaybackCleanup
import callback.ServiceDestroyAction
import app.base.UiActionHandler
import app.playback.control.PlaybackListener
import app.playback.control.PlayerFactory
import app.playback.control.SimpleMusicPlayer
import app.callback.ServiceStateAction
import app.common.ActionDispatcher
import app.util2.DeviceUtils
import permission.PermissionChecker
import permission.PermissionUtils
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetClassic
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecommend
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall
import provider.MediaItemProvider
import androidx.media3.common.MediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Handler
import android.content.pm.ServiceInfo
import android.os.HandlerThread
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import androidx.media3.session.MediaLibraryService
import androidx.media3.session.MediaLibraryService.MediaLibrarySession
import androidx.media3.session.MediaSession

/**
 * Delegating CoroutineScope to MainScope makes coroutines launched here run on the main thread,
 * and the single cancel() in onDestroy stops all of them.
 */
class PlaybackService : MediaLibraryService(), CoroutineScope by MainScope(),
    TickHandler.TickListener {

    /**
     * These lateinit fields are assigned inside onCreate's try block; if an earlier step there
     * throws, the later ones stay unset and reading them throws
     * UninitializedPropertyAccessException.
     */
    lateinit var player: SimpleMusicPlayer
    lateinit var playerThread: HandlerThread
    lateinit var playerListener: PlaybackListener
    lateinit var playerHandler: Handler
    lateinit var mediaItemProvider: MediaItemProvider
    /**
     * Stays null until the builder succeeds in onCreate, and remains null if building throws.
     */
    var mediaSession: MediaLibrarySession? = null
    @JvmField
    var currentTitle = ""
    /**
     * The widget objects come from their classes' shared accessors when the service is
     * constructed.
     */
    val smallWidget: AppWidgetRecordPlayerSmall = AppWidgetRecordPlayerSmall.getInstance()
    val recordWidget: AppWidgetRecordPlayer = AppWidgetRecordPlayer.obtain()
    val recommendWidget: AppWidgetRecommend = AppWidgetRecommend.obtain()
    val classicWidget: AppWidgetClassic = AppWidgetClassic.getInstance()
    /**
     * The TickHandler is built only on the first read of lazyHelper.value; listener and intervalMs
     * are set before anyone sees it.
     */
    val lazyHelper = lazy {
        // Refreshes the widgets once a second while playing.
        TickHandler(Looper.getMainLooper()).apply {
            listener = this@PlaybackService
            intervalMs = 1000
        }
    }

    companion object {
        @JvmField
        var isServiceRunningFlag: Boolean = false
        @JvmField
        var sCurrentSession: MediaItem? = null
    }


    /**
     * Refreshes three widgets; recommendWidget is not refreshed here.
     */
    override fun onTick() {
        smallWidget.refresh(this)
        recordWidget.refresh(this)
        classicWidget.refreshWidget(this)
    }

    /**
     * Every controller gets the same session; returning null, as happens when session building
     * failed, makes Media3 reject the connection.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaLibrarySession? {
        return mediaSession
    }

    fun getCurrentSession(): MediaLibrarySession? {
        return mediaSession
    }

    fun createForegroundNotification(): Notification {

        val channelName = getString(R.string.channel_name)

        if (DeviceUtils.isChannelSupported()) {
            NotificationChannels.ensure()
            val channel = NotificationChannels.createDefaultChannel(channelName)
            val manager = getSystemService(NotificationManager::class.java)
            manager.createNotificationChannel(channel)
        }
        // Request code 1000001 differs from the 1000002 used in onCreate; both intents target
        // SplashActivity and extras don't count in intent matching, so a shared code would let
        // FLAG_UPDATE_CURRENT overwrite one PendingIntent's extras with the other's.
        val contentIntent = PendingIntent.getActivity(
            this,
            1000001,
            Intent(this, SplashActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val builder = NotificationCompat.Builder(this, "default_channel_id")
        builder.setContentTitle(getString(R.string.app_name))
        builder.setSmallIcon(R.drawable.ic_music)
        builder.setContentIntent(contentIntent)
        // Tapping the notification opens SplashActivity and dismisses the notification.
        builder.setAutoCancel(true)
        return builder.build()
    }

    override fun onCreate() {
        super.onCreate()

        // A failure to enter the foreground is caught, so onCreate still builds the player and
        // session.
        try {
            // Devices that need a foreground service type go through ServiceCompat with the
            // media playback type. The others use startForeground with id 1001.
            if (DeviceUtils.isForegroundTypeRequired()) {
                ServiceCompat.startForeground(
                    this, 1001, createForegroundNotification(),
                    ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
                )
            } else {
                startForeground(
                    1001,
                    createForegroundNotification()
                )
            }
        } catch (e: Throwable) {
            e.toString()
        }
        // Read with a default of false and passed to createPlayer.
        val preferenceFlag = PreferenceStore.getBoolean("BK1M7Ze9TLqFBQdc", false)
        try {
            playerThread = PlayerFactory.playerThread
            // Posts to this handler run on the player thread's looper, not the main thread.
            playerHandler = Handler(playerThread.looper)
            player = PlayerFactory.createPlayer(this, preferenceFlag)
            playerListener = PlaybackListener(this)
            val callback = MediaSessionCallback(this)
            val builder = MediaLibrarySession.Builder(this, player, callback)
            val intent = Intent(this, SplashActivity::class.java)
            // Marks launches from the session activity so SplashActivity can tell them apart from
            // the notification tap.
            intent.putExtra("jCWDFWmX8lPCtqQ4", "mediaPlayer")
            val activity = PendingIntent.getActivity(this, 1000002, intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
            mediaSession = builder
                .setSessionActivity(activity)
                .build()
        } catch (e: Throwable) {
            e.toString()
        }
        // Sits outside the try, so it needs playerHandler from the block above to be set.
        postOnPlayerThread { ActionDispatcher(this, 2).invoke(it.player) }
        mediaItemProvider = MediaItemProvider(this)
        if (PermissionChecker.isGranted(
                this,
                PermissionUtils.asList(
                    *arrayOf(
                            Manifest.permission.READ_MEDIA_AUDIO

                    )
                )
            )
        ) {
            val provider = mediaItemProvider
            // The state is set before the load is queued, and load() runs on the provider's
            // executor, off the main thread.
            provider.loadState = 2
            provider.executor.execute { provider.load() }
        }
    }

    /**
     * Only the update action posts work. Other intents, and the null intent the system passes when
     * it restarts a START_STICKY service, only reach super.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.action
        val action = intent?.action
        if (action != null && action == "com.dormerex.musicplayer.mp3.audio.player.update.audio") {
            postOnPlayerThread { UiActionHandler(this, 4).invoke(it) }
        }
        super.onStartCommand(intent, flags, startId)
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        val session = mediaSession
        if (session != null) {
            try {
                // Release errors are swallowed so the destroy action, cleanup and coroutine cancel
                // still run.
                session.release()
            } catch (e: Exception) {
            }
        }
        postOnPlayerThread(ServiceDestroyAction(this, 0))
        PlaybackCleanup.onServiceDestroyed()
        cancel()
    }

    /**
     * Left empty, so clearing the app from recents does not stop the service here.
     */
    override fun onTaskRemoved(rootIntent: Intent?) {
    }

    fun postOnPlayerThread(function: (PlaybackService) -> Unit) {
        // The function runs later on the player thread, so the caller returns before it executes.
        playerHandler.post(PlayerTask(1, function, this))
    }

}
