package viewmodel

import app.player.vm.QueryCommentCountSuspend

/**
 * The player's comment-count lookup for a track (music id, title, media store id), run as a
 * suspending step: QueryCommentCountSuspend asks the service and stores the count with the track.
 */
class QueryCommentCount(private val musicId: String, private val song: String, private val songId: Long) {
    suspend fun run() = QueryCommentCountSuspend(musicId, song, songId).invokeSuspend()
}
