/*
 * Offers up to nine of today's tracks in a lock-screen activity. Choosing one restarts the app at
 * SplashActivity with that track's id as push data and then closes the task. The tracks load off
 * the main thread into todayTracks, the same list the lazy playlistAdapter holds.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.fsi.activity

import android.annotation.SuppressLint
import android.app.KeyguardManager
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.factory.BaseLockScreenActivity
import app.factory.UpdateResidentNotifySuspend
import app.media3.TrackModel
import app.notification.DeviceHelper
import app.playlist.PlaylistAdapter
import app.ui.ViewClicks
import app.util.AnalyticsLogger
import app.util.DateUtils
import app.json.JsonParser
import app.util2.DeviceUtils
import com.dormerex.musicplayer.mp3.audio.player.MyApp
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.splash.SplashActivity
import com.dormerex.musicplayer.mp3.audio.player.helpers.notification.push.PushData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.binding.ShapeListBinding

class TodayFsiActivity : BaseLockScreenActivity() {

    companion object {
        const val ZERO = 0
    }

    val todayTracks = mutableListOf<TrackModel>()

    private val playlistAdapter by lazy {
        PlaylistAdapter(this, todayTracks as ArrayList<TrackModel>).also { it.onItemClickListener = { i -> onTrackClicked(i as Int) } }
    }

    override fun getTitleText(): String {
        return getString(R.string.module_today) + " - " + DateUtils.formatDate(System.currentTimeMillis(), "MM/dd")
    }

    fun onTrackClicked(i: Int) {
        AnalyticsLogger.logRemoteEvent("full_todaylist_click")
        if (todayTracks.isNotEmpty()) {
            // An out-of-range index falls back to the last track. For example, with 9 tracks,
            // index 12 picks index 8. The first button passes 0, which is valid whenever the list
            // is non-empty.
            val clickIndex = i.takeIf { it in todayTracks.indices } ?: todayTracks.lastIndex
            val track = todayTracks[clickIndex]

            val pushData = PushData(
                notifyId = -1,
                from = "todayFsi",
                songId = track.mediaStoreId
            )

            // The push data is serialized to JSON with the shared Gson and passed to
            // SplashActivity along with a todayFsi source tag.
            val notifyExtras = bundleOf(
                "jCWDFWmX8lPCtqQ4" to "todayFsi",
                "XznmZhc2J7" to JsonParser.getGson().toJson(pushData)
            )

            // The keyguard is dismissed only when the device check allows it and the screen is
            // actually locked. A null KeyguardManager skips this step.
            if (DeviceUtils.shouldDismissKeyguard()) {
                val keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager?
                if (keyguardManager?.isKeyguardLocked == true) {
                    DeviceHelper.dismissKeyguard(keyguardManager, this)
                }
            }
            startActivity(Intent(this, SplashActivity::class.java).apply {
                // NEW_TASK combined with CLEAR_TASK starts SplashActivity as the root of a fresh
                // task and clears any activities already in it.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtras(notifyExtras)
            })

            // This runs on the application scope rather than lifecycleScope, so the notification
            // update continues after this activity finishes below.
            MyApp.instance.appScope.launch {
                UpdateResidentNotifySuspend.run()
            }
        }
        // This runs even when the list is empty, so a tap before the tracks load just closes the
        // screen.
        finishAndRemoveTask()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initViews() {
        AnalyticsLogger.logRemoteEvent("full_todaylist_show")
        lifecycleScope.launch {
            val list = withContext(Dispatchers.IO) { TodayListLoader() }
            if (list.isNotEmpty()) {
                todayTracks.clear()
                // at most 9 tracks are shown
                todayTracks.addAll(if (list.size > 9) list.subList(0, 9) else list)
                playlistAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        val binding = viewBinding as ShapeListBinding
        binding.textView.text = getString(R.string.today_msg)

        binding.recyclerView.adapter = playlistAdapter

        ViewClicks.setOnSingleClick(binding.shapeTextFirst) {
            onTrackClicked(0)
        }
        ViewClicks.setOnSingleClick(binding.shapeTextSecond) {
            finishAndRemoveTask()
        }
    }
}
