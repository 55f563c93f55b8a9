package app.lyrics2

import app.media3.TrackModel

/*
 * Where the lyrics dialog finds lyrics: a track's stored lyrics file (its path is kept in
 * attribute3, the column the lyrics editor reads and the DAO's lyrics-path update writes; attribute5
 * is a flag, "0" or 1), and the lyrics service.
 */

/** The path of the track's stored lyrics file; empty when none was saved. */
val TrackModel.lyricsData: String
    get() = attribute3

/** Asks the observers of the loaded lyrics to read them again (the dialog reloads on any change). */
fun PlayerViewModel.refreshLyrics() {
    lyricsByLine.value = lyricsByLine.value
}

/**
 * Looks the song up in the lyrics service: the tree's own request, FetchLyricsDetail, with the
 * dialog's arguments in their order. Found lyrics are published for songId in lyricsByLine; a
 * failure or an answer without lyrics sets lyricsAvailable to false. Call on the main thread.
 */
suspend fun PlayerViewModel.searchLyrics(title: String, artist: String, album: String, songId: Int) =
    FetchLyricsDetail(title, artist, album, this, songId).run()
