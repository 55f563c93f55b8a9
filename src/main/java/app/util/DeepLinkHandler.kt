package app.util

import android.net.Uri
import app.fcm2.deepLink
import prefs.PreferenceStore
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object DeepLinkHandler {
    @JvmField
    var lastLinkType: Int = -1

    @JvmField
    var lastLinkId: Int = -1

    /** The id the last deep link named, read by the hot playlist screen as its playlist id. */
    val playlistId: Int
        get() = lastLinkId

    // Handled at most once per link type; the flag is stored under "deep_link_<type>".
    @JvmStatic
    fun handleDeepLink(uri: Uri, rawPath: String, linkType: String) {
        val key = "deep_link_$linkType"

        if (!PreferenceStore.getBoolean(key, false)) {
            val firstRun = MyApp.sFirstRun
            // Links whose path doesn't match are not marked, so the same type is checked again
            // next time.
            if (rawPath.startsWith(MyApp.instance.getString(R.string.deep_link_host))) {
                // Any host other than the Facebook one is tagged "GG".
                val source = if (uri.host == MyApp.instance
                        .getString(R.string.deep_link_host_facebook)
                ) "FB" else "GG"
                val app = MyApp.instance
                app.appScope.launch(Dispatchers.IO) {
                    deepLink(rawPath, source)
                }
                // The flag is set without waiting for the coroutine, so a link whose handling
                // fails is still treated as handled.
                PreferenceStore.putBoolean(key, true)
            }
        }
    }
}
