package app.util2

import android.net.Uri
import android.os.Build

/**
 * Android version checks the app branches on, each named for what the caller decides with it.
 *
 * Notification switches follow one rule across the app: below N (24) only the app's own flag
 * counts, from N the flag and the system setting must both allow it, and from T (33), where the
 * runtime permission exists, only the system setting counts. Channels exist from O (26).
 */
object DeviceUtils {

    /** Album art of the media store, to which an album id is appended. */
    @JvmField
    val albumArtUri: Uri = Uri.parse("content://media/external/audio/albumart")

    private fun atLeast(api: Int): Boolean = Build.VERSION.SDK_INT >= api

    // ---- plain version levels ----

    @JvmStatic fun isAtLeastN(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun isQPlus(): Boolean = atLeast(Build.VERSION_CODES.Q)

    @JvmStatic fun isAtLeastR(): Boolean = atLeast(Build.VERSION_CODES.R)

    @JvmStatic fun isRPlus(): Boolean = atLeast(Build.VERSION_CODES.R)

    @JvmStatic fun isAtLeastT(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isAtLeastU(): Boolean = atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)

    // ---- notification switch: first step (N), the system setting is read as well as the flag ----

    @JvmStatic fun isNewApi(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun isNotificationAvailable(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun isLegacyOs(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun supportsNotificationCheck(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun isSimpleMode(): Boolean = atLeast(Build.VERSION_CODES.N)

    @JvmStatic fun isDebugMode(): Boolean = atLeast(Build.VERSION_CODES.N)

    // ---- notification switch: second step (T), only the system setting counts ----

    @JvmStatic fun needsNotificationPermission(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isNotificationPermissionRequired(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun requiresNotificationPermission(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isSystemSettingOnly(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isChannelEnabled(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isNotificationChannelRequired(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun skipsFlagCheck(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    @JvmStatic fun isCompatMode(): Boolean = atLeast(Build.VERSION_CODES.TIRAMISU)

    // ---- notification channels (O) ----

    @JvmStatic fun supportsChannels(): Boolean = atLeast(Build.VERSION_CODES.O)

    @JvmStatic fun supportsNotificationChannels(): Boolean = atLeast(Build.VERSION_CODES.O)

    @JvmStatic fun hasNotificationChannels(): Boolean = atLeast(Build.VERSION_CODES.O)

    @JvmStatic fun isChannelSupported(): Boolean = atLeast(Build.VERSION_CODES.O)

    // ---- other platform features ----

    /** NotificationManager.canUseFullScreenIntent exists from U (34). */
    @JvmStatic fun supportsFullScreenIntentCheck(): Boolean = atLeast(Build.VERSION_CODES.UPSIDE_DOWN_CAKE)

    /** The redesigned notification templates of S (31) get the new custom layouts. */
    @JvmStatic fun usesNewNotificationLayout(): Boolean = atLeast(Build.VERSION_CODES.S)

    @JvmStatic fun useWideLayout(): Boolean = atLeast(Build.VERSION_CODES.S)

    /** AppWidgetManager.requestPinAppWidget exists from O (26). */
    @JvmStatic fun isSupportedDevice(): Boolean = atLeast(Build.VERSION_CODES.O)

    /** KeyguardManager.requestDismissKeyguard exists from O (26). */
    @JvmStatic fun shouldDismissKeyguard(): Boolean = atLeast(Build.VERSION_CODES.O)

    /** startForeground with a service type, from Q (29). */
    @JvmStatic fun isForegroundTypeRequired(): Boolean = atLeast(Build.VERSION_CODES.Q)

    /** MediaStore audio rows carry bucket_display_name from Q (29). */
    @JvmStatic fun hasBucketName(): Boolean = atLeast(Build.VERSION_CODES.Q)

    /** MediaStore album rows carry artist_id from Q (29). */
    @JvmStatic fun hasArtistIdColumn(): Boolean = atLeast(Build.VERSION_CODES.Q)

    /** MediaStore audio rows carry genre and genre_id from R (30). */
    @JvmStatic fun hasGenreSupport(): Boolean = atLeast(Build.VERSION_CODES.R)

    /** From R (30) deleting others' media goes through the system's confirmation after a rescan. */
    @JvmStatic fun isScannerAvailable(): Boolean = atLeast(Build.VERSION_CODES.R)

    /** Compressing audio (the lossless and normal compress sections) needs Q (29) codecs. */
    @JvmStatic fun supportsAdvancedCodec(): Boolean = atLeast(Build.VERSION_CODES.Q)

    /** The compress tab of the space manager, shown where compressing is supported. */
    @JvmStatic fun canManageStorage(): Boolean = atLeast(Build.VERSION_CODES.Q)
}
