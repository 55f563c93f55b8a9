package guide

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.equalizer.activity.EqualizerActivity
import com.dormerex.musicplayer.mp3.audio.player.function.home.activity.others.TodayPlaylistDetailActivity
import com.dormerex.musicplayer.mp3.audio.player.function.space.MusicSpaceActivity

/**
 * The pages the exit dialog suggests before the app is left, one per day in turn (GuideConfig
 * keeps the index under "9mdWaVcPDQ1QLlDZ"). MainActivity shows its exit dialog only while the
 * page of the current turn is not open.
 */
enum class ExitGuidePages(val pageClass: Class<out Activity>, val labelRes: Int) {
    TODAY_PLAYLIST(TodayPlaylistDetailActivity::class.java, R.string.exit_guide_today_playlist),
    EQUALIZER(EqualizerActivity::class.java, R.string.equalizer),
    MUSIC_SPACE(MusicSpaceActivity::class.java, R.string.exit_guide_music_space);

    companion object {
        /** The page activities in turn order. */
        val pageClasses: Array<Class<out Activity>> = entries.map { it.pageClass }.toTypedArray()

        /** The page of the current turn; a stored index out of range counts as 0. */
        fun current(): ExitGuidePages {
            val index = prefs.PreferenceStore.getInt(GuideConfig.KEY_EXIT_GUIDE_INDEX, 0)
            return entries.getOrNull(index) ?: entries[0]
        }

        /** True while an activity of class [page] is in the app's activity stack. */
        @Suppress("UNCHECKED_CAST")
        fun isPageOpened(context: Context, page: Class<*>): Boolean {
            if (!Activity::class.java.isAssignableFrom(page)) return false
            return ActivityUtils.isActivityExistsInStack(page as Class<out Activity>)
        }
    }
}
