package app.lyrics2

import app.http.ApiException2
import app.media3.TrackModel
import com.google.gson.JsonObject
import di.services.ServiceLocator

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
 * Looks the song up in the lyrics service. Found lyrics are published for songId in lyricsByLine;
 * a failure or an answer without lyrics sets lyricsAvailable to false. Call on the main thread.
 */
suspend fun PlayerViewModel.searchLyrics(title: String, artist: String, album: String, songId: Int) {
    val body = JsonObject().apply {
        addProperty("song", title)
        addProperty("singer", artist)
        addProperty("album", album)
        addProperty("music_id", songId.toString())
    }
    runCatching {
        val response = ServiceLocator.thirdService.queryLyric(body)
        val data = response.data
        if (response.code == 0 && data != null) data else throw ApiException2(response.message, null)
    }.onSuccess { json ->
        val rawLyrics = json.get("music_item")?.asJsonObject?.get("lyrics")?.asString
        if (rawLyrics != null) {
            lyricsAvailable.value = true
            lyricsByLine.value = mapOf(songId to rawLyrics)
        } else {
            lyricsAvailable.value = false
        }
    }.onFailure {
        lyricsAvailable.value = false
    }
}
