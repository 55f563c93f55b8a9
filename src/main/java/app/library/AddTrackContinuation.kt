/*
 * After half a second, passes the track to RecentTrackHistory.addAndPrune and, when isAdd is set,
 * appends it to recentTracks if no entry shares its trackId.
 */
package app.library

import kotlinx.coroutines.delay

suspend fun addTrack(
    isAdd: Boolean,
    currentTrack: TrackRecord,
    skipLast: Boolean
) {
    delay(500L)
    if (isAdd) {
        RecentTrackHistory.addAndPrune(currentTrack, !skipLast)
        val found = RecentTrackHistory.recentTracks.find { it.trackId == currentTrack.trackId }
        if (found == null) {
            RecentTrackHistory.recentTracks.add(currentTrack)
        }
    } else {
        RecentTrackHistory.addAndPrune(currentTrack, false)
    }
}
