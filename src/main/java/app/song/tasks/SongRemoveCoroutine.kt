/*
 * Permanently deletes one song, chosen by its position in the view model's removal list, from the
 * media store. It then refreshes library counts, posts a library-changed event and reloads the
 * removal list, in that order.
 */
package app.song.tasks

import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongRemoveActivity
import app.playlist4.storageIndex
import folder.LibraryChangedEvent
import vj.CollectionUtils2
import app.library.MediaLibraryHelper
import app.library.SongListHelper
import org.greenrobot.eventbus.EventBus
import app.player.vm.RemoveSongViewModel

class SongRemoveCoroutine(val activity: SongRemoveActivity, val position: Int) {
    suspend fun run() {
        val vm = activity.getViewModel() as RemoveSongViewModel
        // position must be a valid index into removeSongs, or this lookup throws.
        val song = (activity.getViewModel() as RemoveSongViewModel).removeSongs[position]
        MyApp.sFirstRun
        val app = MyApp.instance
        val helper = SongListHelper(app)
        // The single id is wrapped in a list and passed through forEachChunk, which hands each
        // chunk to permanentlyDeleteMediaStoreIds.
        CollectionUtils2.forEachChunk(mutableListOf(song.mediaStoreId)) { chunk ->
            helper.permanentlyDeleteMediaStoreIds(chunk)
        }
        storageIndex
        MediaLibraryHelper(app).refreshCounts()
        EventBus.getDefault().post(LibraryChangedEvent())
        vm.loadRemoveSongs()
    }
}
