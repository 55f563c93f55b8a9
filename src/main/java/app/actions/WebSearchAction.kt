package app.actions

import app.controller.base.BaseControllerActivity
import app.media3.TrackModel

/**
 * What runs once the interstitial before a web search has closed (shown or not): kind 2 opens the
 * web search for the track on the screen that asked for it.
 */
class WebSearchAction(
    private val kind: Int,
    private val activity: BaseControllerActivity<*, *>,
    private val track: TrackModel,
) : (Boolean) -> Unit {

    override fun invoke(shown: Boolean) {
        when (kind) {
            2 -> activity.launchWebSearch(track)
        }
    }
}
