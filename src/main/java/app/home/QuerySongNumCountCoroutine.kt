/*
 * Returns the size of the list loadTrackSuspend yields from the history DAO built for
 * MyApp.instance.
 */
package app.home

import app.playlist4.getHistoryDao

import com.dormerex.musicplayer.mp3.audio.player.MyApp

suspend fun querySongNumCount() = with(MyApp.instance) {
    getHistoryDao(this).loadTrackSuspend().size
}
