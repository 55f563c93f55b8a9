package guide

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity

/**
 * The pages the exit guide takes turns with, one per day (GuideConfig keeps the index under
 * "9mdWaVcPDQ1QLlDZ"). MainActivity shows its exit dialog only while the page of the current
 * turn is not open.
 */
enum class ExitGuidePages(val pageClass: Class<out Activity>) {
    TODAY_PLAYLIST(TodayPlaylistDetailActivity::class.java),
    EQUALIZER(EqualizerActivity::class.java),
    MUSIC_SPACE(MusicSpaceActivity::class.java);

    companion object {
        /** The page activities in turn order. */
        val pageClasses: Array<Class<out Activity>> = entries.map { it.pageClass }.toTypedArray()

        /** True while an activity of class [page] is in the app's activity stack. */
        @Suppress("UNCHECKED_CAST")
        fun isPageOpened(context: Context, page: Class<*>): Boolean {
            if (!Activity::class.java.isAssignableFrom(page)) return false
            return ActivityUtils.isActivityExistsInStack(page as Class<out Activity>)
        }
    }
}
