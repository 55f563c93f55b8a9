package app.init

import app.lyrics2.LyricsDialog
import com.dormerex.musicplayer.mp3.audio.player.function.player.activity.SongPlayerActivity

/**
 * A no-argument callback whose behaviour is chosen by [kind]. Both kinds run when a sheet that
 * covered a banner closes, and let the banner load what it held back while it was covered
 * (BannerOrNativeDelegate.runPendingAction; ComponentProvider kind 11 is the "covered" half):
 * 7 - the lyrics dialog's banner, after its queue sheet is dismissed;
 * 9 - the player screen's banner, as the song menu's primary callback.
 */
class AppStartupTask(val target: Any?, val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            7 -> (target as LyricsDialog).bannerAd.runPendingAction()
            9 -> (target as SongPlayerActivity).bannerDelegate?.runPendingAction()
            else -> {}
        }
    }
}
