package app.folder

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.playlist4.PlaylistUtils
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity
import folder.ListItem

/**
 * The list helpers the folder tab uses: PlaylistUtils' insertItemAt, and scanSystemFile, which
 * opens the app's scanning screen to rescan the device's audio files.
 */
object FolderUtils {
    fun <T : ListItem> insertItemAt(list: List<T>, item: T, index: Int): List<T> =
        PlaylistUtils.insertItemAt(list, item, index)

    fun scanSystemFile(context: Context) {
        val intent = Intent(context, ScannerLoadingActivity::class.java)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
