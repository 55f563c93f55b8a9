/*
 * Shows the front ad on a screen of its own. onCreate sets a fade-in transition, and initViews
 * starts loadSplashAd in lifecycleScope. Whatever the ad's result, the callback from loadCallback
 * closes the screen. finish plays the matching fade-out, and createViewBinding checks the inflated
 * layout before building ForegroundAdBinding.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.activity

import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads2.AdConfigCache
import app.ads3.loadSplashAd
import app.model.FrontAdHolder
import app.splash.DailyTrackingActivity
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.R
import kotlinx.coroutines.launch
import ui.binding.ForegroundAdBinding

class ForegroundAdActivity : DailyTrackingActivity<StatusViewModel, ForegroundAdBinding>() {

    /**
     * This is evaluated once, when the activity is constructed. It stays null when AdConfigCache
     * has no entry for "img_front".
     */
    val imageAsset: FrontAdHolder? = AdConfigCache.findConfig("img_front")?.let { ad -> FrontAdHolder(ad) }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.text_next_pressed, R.anim.activity_fade_out)
    }

    override fun createViewBinding(): ForegroundAdBinding {
        // Before each lookup, missingId is set to the view about to be checked. The first missing
        // child therefore ends the chain, and the exception names that view. Only the progress bar
        // and the last text view go into the binding, while the other views are just required to
        // exist.
        val view = layoutInflater.inflate(2131558429, null, false)
        var missingId = 2131362658
        if (ViewBindings.findChildViewById<Group>(view, 2131362658) != null) {
            missingId = 2131362939
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362939) != null) {
                missingId = 2131363359
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363359)
                if (progressBar != null) {
                    missingId = 2131363670
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363670) != null) {
                        missingId = 2131363671
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363671) != null) {
                            missingId = 2131363740
                            val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363740)
                            if (textView != null) {
                                // The cast throws ClassCastException if the root of the layout is
                                // not a ConstraintLayout.
                                return ForegroundAdBinding(view as ConstraintLayout, progressBar, textView)
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isLightSystemBars(): Boolean = false

    /**
     * What the front ad's show ends with: true when the ad was closed or none was due, false when
     * none could be shown. Either way this screen closes.
     */
    fun loadCallback(): (Boolean) -> Unit = { finish() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The entering transition is set before super.onCreate. The exit transition is applied in
        // finish, after super.finish.
        overridePendingTransition(R.anim.activity_fade_in, R.anim.text_next_pressed)
        super.onCreate(savedInstanceState)
    }

    override fun initViews() {
        // lifecycleScope cancels this coroutine when the activity is destroyed, so loadSplashAd is
        // stopped at its next suspension point instead of outliving the screen.
        lifecycleScope.launch { loadSplashAd(this@ForegroundAdActivity) }
    }
}
