package app.factory

import app.lyrics2.LyricsDialog

/**
 * Callbacks without arguments, chosen by kind. Kind 6: a sheet opened from the lyrics dialog closed,
 * so the banner's pending load (held back while the sheet showed) runs now.
 */
class OnPositionChanged(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            6 -> (target as LyricsDialog).bannerAd.runPendingAction()
        }
    }
}
