package app.lyrics2

import app.media3.TrackModel
import app.playlist3.ListSelectMode

/**
 * The choice made in the lyrics dialog's "more" sheet (ClickActionHandler selector 11): the entry
 * with mode 1 searches the song's lyrics online, mode 2 picks a lyrics file. Positions outside the
 * list do nothing; so does a dialog whose song changed meanwhile.
 */
class PlaylistItemClickHandler(
    private val dialog: LyricsDialog,
    private val song: TrackModel,
    private val items: List<ListSelectMode>,
) : (Int) -> Unit {
    override fun invoke(position: Int) {
        val item = items.getOrNull(position) ?: return
        if (dialog.song?.mediaStoreId != song.mediaStoreId) return
        when (item.mode) {
            1 -> dialog.loadLyrics()
            2 -> dialog.pickLyricsFile()
        }
    }
}
