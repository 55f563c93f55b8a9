package app.library

import androidx.fragment.app.FragmentActivity
import app.playlist4.getSongDao
import prefs.PreferenceStore
import app.util2.getDaysSinceInstall
import app.playlist4.db
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Determines if the user should be prompted for an in-app review based on specific criteria.
 *
 * This function checks two conditions to decide whether to prompt the user for a review:
 * 1. If the cumulative playback duration has reached 30 minutes.
 * 2. If the user has retained the app for at least 3 days.
 * Each condition is only considered once, and the function uses preference storage
 * to track whether the review prompt has already been triggered for each condition.
 *
 * The function also checks if the user has created at least 2 playlists and prompts
 * for a review if this condition is met and hasn't been triggered before.
 *
 * @param activity Activity used for displaying the prompt.
 * @param reviewType Passed on to the review prompt.
 */

internal suspend fun invokeSuspend(activity: FragmentActivity, reviewType: Int) {

    // At most one prompt per call: playback, then retention, then playlists, each returning early.
    // The total is divided by 1000 and then by 60 with integer division, e.g. 1,799,999 → 1799 →
    // 29, below 30.
    val playbackDurationMillis = withContext(Dispatchers.IO) {
        MyApp.instance.db.getTrackPlaylistDao().totalPlayDuration()
    }.div(1000).also { playbackDurationSeconds ->
        val minutes = playbackDurationSeconds / 60
        val playbackPrefsKey = "cumulative_playback_duration_triggered"
        fun saveToAppPrefsOne() = PreferenceStore.putBoolean(playbackPrefsKey, true)
        if (minutes >= 30 && !PreferenceStore.getBoolean(playbackPrefsKey, false)) {
            // The flag is written before showing the prompt, so this criterion never prompts
            // again, even if the prompt does not appear.
            saveToAppPrefsOne()
            ReviewPromptHelper.showReviewPrompt(activity, reviewType)
            return@invokeSuspend
        }
    }


    val retentionPrefsKey = "retain_for_more_than_triggered"
    fun saveToAppPrefsTwo() = PreferenceStore.putBoolean(retentionPrefsKey, true)
    // Reached only when the playback check did not prompt.
    if (getDaysSinceInstall() >= 3 && !PreferenceStore.getBoolean(retentionPrefsKey, false)) {
        saveToAppPrefsTwo()
        ReviewPromptHelper.showReviewPrompt(activity, reviewType)
        return@invokeSuspend
    }

    // Fetch the number of custom playlists from the database via coroutine
    val numberOfCustomPlaylists = withContext(Dispatchers.IO) {
        // Playlists with ids 1, 2 and 3 are excluded; every other entry counts.
        MyApp.instance.getSongDao().getAll().filterNot {
            it.id == (1).toLong() ||
                    it.id == (2).toLong() ||
                    it.id == (3).toLong()
        }.size
    }

    val createMoreThan2PlaylistsKey = "create_more_playlists_triggered"
    fun savePlaylistsCriteriaToPrefs() = PreferenceStore.putBoolean(createMoreThan2PlaylistsKey, true)
    if (numberOfCustomPlaylists >= 2 && !PreferenceStore.getBoolean(createMoreThan2PlaylistsKey, false)) {
        savePlaylistsCriteriaToPrefs()
        ReviewPromptHelper.showReviewPrompt(activity, reviewType)
        return@invokeSuspend
    }
}
