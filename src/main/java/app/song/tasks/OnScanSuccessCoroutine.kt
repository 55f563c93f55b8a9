/*
 * Waits one second on the calling coroutine, then finishes the scan screen through completeScan.
 */
package app.song.tasks

import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.ScannerLoadingActivity

internal class OnScanSuccessCoroutine(private val activity: ScannerLoadingActivity) {
    suspend fun invokeSuspend() {
        kotlinx.coroutines.delay(1000L)
        activity.completeScan()
    }
}
