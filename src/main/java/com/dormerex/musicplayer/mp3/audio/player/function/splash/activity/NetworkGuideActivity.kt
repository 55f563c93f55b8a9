package com.dormerex.musicplayer.mp3.audio.player.function.splash.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import app.actions.ActionDispatcher2
import app.ui.callback.UiEventHandler
import com.dormerex.musicplayer.mp3.audio.player.R
import prefs.PreferenceStore

/**
 * Started by MainActivity when the app opens offline, at most once a day: the time it is shown
 * is stored under [KEY_LAST_SHOWN], which MainActivity compares with the current day. The button
 * (UiEventHandler kind 10) leads to the system network settings; the close icon
 * (ActionDispatcher2 kind 14) just finishes.
 */
class NetworkGuideActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_network_guide)
        isShowing = true
        PreferenceStore.putLong(System.currentTimeMillis(), KEY_LAST_SHOWN)
        val onGo = UiEventHandler(this, 10)
        findViewById<Button>(R.id.network_guide_go).setOnClickListener { onGo.invoke(it) }
        val onClose = ActionDispatcher2(this, 14)
        findViewById<ImageView>(R.id.network_guide_close).setOnClickListener { onClose.invoke(it) }
    }

    /**
     * Opens the system's wireless settings (Wi-Fi settings where that screen is missing), then
     * finishes, so coming back lands on the home screen.
     */
    fun goNext() {
        try {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        } catch (e: ActivityNotFoundException) {
            try {
                startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            } catch (ignored: ActivityNotFoundException) {
            }
        }
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowing = false
    }

    companion object {
        /** When the guide last opened, in epoch milliseconds. */
        const val KEY_LAST_SHOWN = "CdQrHnbtg9y6SCvrOfk6nM"

        /** True from onCreate to onDestroy of a guide, so a second one is not stacked on it. */
        @JvmField
        var isShowing = false

        fun isSuppressed(): Boolean = isShowing
    }
}
