// Stand-in for an internal of media3 that a copied branch calls: the bundle keys of
// Timeline.Window (private in media3: FIELD_* = Util.intToStringMaxRadix(1..13)) and its
// constructor and SINGLE_WINDOW_UID, under the name the copied Window.fromBundle branch uses.
package media

import androidx.media3.common.Timeline as Media3Timeline

object TimelineBundle {
    object Window {
        private fun key(i: Int): String = Integer.toString(i, Character.MAX_RADIX)
        val KEY_MEDIA_ITEM = key(1)
        val KEY_PRESENTATION_START_TIME_MS = key(2)
        val KEY_WINDOW_START_TIME_MS = key(3)
        val KEY_ELAPSED_REALTIME_EPOCH_OFFSET_MS = key(4)
        val KEY_IS_SEEKABLE = key(5)
        val KEY_IS_DYNAMIC = key(6)
        val KEY_LIVE_CONFIGURATION = key(7)
        val KEY_IS_PLACEHOLDER = key(8)
        val KEY_DEFAULT_POSITION_US = key(9)
        val KEY_DURATION_US = key(10)
        val KEY_FIRST_PERIOD_INDEX = key(11)
        val KEY_LAST_PERIOD_INDEX = key(12)
        val KEY_POSITION_IN_FIRST_PERIOD_US = key(13)
        val SINGLE_WINDOW_UID: Any = Media3Timeline.Window.SINGLE_WINDOW_UID
        operator fun invoke(): Media3Timeline.Window = Media3Timeline.Window()
    }
}
