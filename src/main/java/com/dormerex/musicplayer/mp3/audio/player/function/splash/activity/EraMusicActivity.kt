package com.dormerex.musicplayer.mp3.audio.player.function.splash.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.delegate.BaseAdDelegate
import app.base.ActionDispatcher
import app.base.ActionDispatcher2
import app.callbacks.SwitchAction
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.function.main.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Last first-run guide page, opened from MusicSceneActivity: the music eras, then Start into
 * MainActivity. While this page has been opened and the first-launch flag is unset, MainActivity
 * treats the launch as coming from the guide (isOpened) and shows its first-home interstitial.
 * Back also goes on into the app instead of leaving it.
 */
class EraMusicActivity : AppCompatActivity() {

    /** The eras listed, oldest first; the list adapter (SwitchAction kind 9) shows these. */
    @JvmField
    val eraList = ArrayList<String>()

    /** The native ad slot of this page; null while no ad is set up for it. */
    var loader: BaseAdDelegate? = null

    /** Ad refreshes made from item clicks; UiActionHandler kind 16 stops at two. */
    var loadCount = 0

    private var started = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_era_music)
        isOpened = true
        eraList.clear()
        eraList.addAll(ERAS)
        val list = findViewById<RecyclerView>(R.id.era_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = SwitchAction(this, 9).invoke() as RecyclerView.Adapter<*>
        val onStart = ActionDispatcher(this, 12)
        findViewById<Button>(R.id.era_start).setOnClickListener { onStart.invoke(it) }
        val onBack = ActionDispatcher2(this, 14)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBack.invoke(null)
            }
        })
    }

    /** The Start button: runs StartJob once; later clicks are ignored. */
    fun onStartClick() {
        if (started) return
        lifecycleScope.launch(block = StartJob(this, null))
    }

    /**
     * Marks the guide as done in the "music_guide" preferences, then opens MainActivity and
     * finishes this page, so back from home leaves the app.
     */
    class StartJob(val activity: EraMusicActivity, val parent: Any?) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            if (activity.started || activity.isFinishing) return
            activity.started = true
            entryPending = true
            activity.getSharedPreferences(MusicSceneActivity.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_GUIDE_DONE, true)
                .apply()
            activity.startActivity(Intent(activity, MainActivity::class.java).putExtras(bundleOf()))
            activity.finish()
        }
    }

    companion object {
        const val KEY_GUIDE_DONE = "guide_done"

        val ERAS = listOf("50s", "60s", "70s", "80s", "90s", "00s", "10s", "20s")

        /**
         * Set when this page opens. MainActivity reads it to treat the first home screen as the
         * end of the guide; its entry handling clears it once the first-launch flag is stored.
         */
        @JvmField
        var isOpened = false

        /** Set when the guide hands over to MainActivity. */
        @JvmField
        var entryPending = false
    }
}
