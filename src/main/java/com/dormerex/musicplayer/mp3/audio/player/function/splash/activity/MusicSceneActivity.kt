package com.dormerex.musicplayer.mp3.audio.player.function.splash.activity

import android.content.Context
import android.os.Bundle
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import ads.delegate.BaseAdDelegate
import app.actions.ActionDispatcher
import app.common.LambdaDispatcher
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * First-run guide, started by SplashActivity once the audio permission is settled: the user ticks
 * the scenes they listen in. Next (ActionDispatcher kind 7) opens EraMusicActivity and finishes
 * this screen, so back does not return here. The picks are kept in the "music_guide" preferences.
 */
class MusicSceneActivity : AppCompatActivity() {

    /** The native ad slot of this page; null while no ad is set up for it. */
    var nativeAdDelegate: BaseAdDelegate? = null

    /** Ad requests made from scene clicks; LambdaDispatcher kind 14 stops at two. */
    var adRequestCount = 0

    val selectedScenes = LinkedHashSet<String>()

    private lateinit var sceneList: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_scene)
        sceneList = findViewById(R.id.scene_list)
        val next = findViewById<Button>(R.id.scene_next)
        val onNext = ActionDispatcher(this, 7)
        next.setOnClickListener {
            saveScenes()
            onNext.invoke(it)
        }
        loadScenes()
    }

    /**
     * Fills the list with one check box a scene. Scenes picked before (or before a recreation)
     * stay ticked. Each tick may refresh the ad slot through LambdaDispatcher kind 14.
     */
    fun loadScenes() {
        if (isFinishing || isDestroyed) return
        val saved = getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getStringSet(KEY_SCENES, null)
        if (saved != null && selectedScenes.isEmpty()) selectedScenes.addAll(saved)
        val onSceneClick = LambdaDispatcher(this, 14)
        sceneList.removeAllViews()
        for ((key, label) in SCENES) {
            val box = CheckBox(this)
            box.setText(label)
            box.setTextColor(getColor(R.color.white_default))
            box.isChecked = key in selectedScenes
            box.setOnCheckedChangeListener { view, checked ->
                if (checked) selectedScenes.add(key) else selectedScenes.remove(key)
                onSceneClick.invoke(view)
            }
            sceneList.addView(box)
        }
    }

    fun saveScenes() {
        getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putStringSet(KEY_SCENES, HashSet(selectedScenes))
            .apply()
    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAdDelegate = null
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val PREFS_NAME = "music_guide"
        const val KEY_SCENES = "music_scenes"

        /** Scene keys, in the order shown, with their labels. */
        val SCENES = listOf(
            "workout" to R.string.music_scene_workout,
            "sleep" to R.string.music_scene_sleep,
            "study" to R.string.music_scene_study,
            "relax" to R.string.music_scene_relax,
            "party" to R.string.music_scene_party,
            "driving" to R.string.music_scene_driving,
            "commute" to R.string.music_scene_commute
        )
    }
}
