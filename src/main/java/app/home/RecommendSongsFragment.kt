package app.home

import androidx.fragment.app.Fragment
import app.controller.base.BaseControllerActivity
import app.media3.TrackModel

/**
 * The page of recommended online songs: holds the songs its list shows; a tapped song plays through
 * the host player activity (UiActionHandler mode 15).
 */
class RecommendSongsFragment : Fragment() {
    val songs = ArrayList<TrackModel>()

    /** The player activity hosting the page, or null when detached or hosted elsewhere. */
    val hostActivity: BaseControllerActivity<*, *>?
        get() = activity as? BaseControllerActivity<*, *>
}
