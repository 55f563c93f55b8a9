/*
 * Hosts a native ad with a close text view under it. As in the full-screen variant, the caller
 * hands over the listener and the placement through static fields and the ad unit id through an
 * intent extra. initViews copies them and calls loadAd, which passes the frame layout, viewFactory
 * and adCallback to the loader. When the extra is missing or no ad is returned, loadAd finishes
 * and reports onDismiss itself. Otherwise dismissal comes from tapping the text view set up in
 * initData. The statics are read but not cleared here, so they keep their values until the caller
 * writes them again.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.ads.AnalyticsAdCallbacks
import app.ui.ViewClicks
import app.controller.base.PlainBindingActivity as ViewBindingActivity
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import ads.mediation.AdCallbacks
import ads.mediation.AdError2
import app.ads5.AdAdapter as AdHolder
import sources.FallbackSource as AdLoader2
import ads.AdViewFactory
import adview.NativeAdView2
import model.AdPlacement
import ui.binding.LinearFrameTextBinding
import java.util.Objects

class NativeOpenActivity : ViewBindingActivity() {

    companion object {
        /**
         * The caller writes this before starting the activity, and initViews reads it. Nothing in
         * this class resets it.
         */
        @JvmField
        var sLoadListener: AnalyticsAdCallbacks? = null

        @JvmField
        var sAdType: AdPlacement? = null
    }

    /**
     * Load, show, error and reward events are passed to the current listener and dropped while it
     * is null.
     */
    val adCallback: AdCallbacks = object : AdCallbacks() {
        override fun onLoad(adUnitId: String) {
            listener?.onLoad(adUnitId)
        }

        // Each show is reported to the listener.
        override fun onShow() {
            listener?.onShow()
        }

        override fun onError(adUnitId: String, errorString: String) {
            listener?.onError(adUnitId, errorString)
        }

        override fun onReward(adUnitId: String, error: AdError2, money: Int, msg: String) {
            listener?.onReward(adUnitId, error, money, msg)
        }

        // Empty: onDismiss reaches the listener from loadAd's failure paths and the close view.
        override fun onDismiss() {
        }
    }
    var listener: AnalyticsAdCallbacks? = null
    var adView: AdHolder? = null

    /**
     * It checks each required child of the ad layout in turn, and missingId names the first one
     * absent. The card is only checked, and the root must be a RelativeLayout. Unlike the
     * full-screen factory, it attaches no close handler; closing is done by the binding's text
     * view instead.
     */
    val viewFactory: AdViewFactory = object : AdViewFactory {
        override fun createView(): NativeAdView2 {
            val activity: Activity = this@NativeOpenActivity
            val view = activity.layoutInflater.inflate(2131559094, null, false)
            var missingId = 2131361875
            val icon = ViewBindings.findChildViewById<AdIconView>(view, 2131361875)
            if (icon != null) {
                missingId = 2131361881
                val tvCtaButton = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361881)
                if (tvCtaButton != null) {
                    missingId = 2131361884
                    val tvDesc = ViewBindings.findChildViewById<TextView>(view, 2131361884)
                    if (tvDesc != null) {
                        missingId = 2131361888
                        val tvTitle = ViewBindings.findChildViewById<TextView>(view, 2131361888)
                        if (tvTitle != null) {
                            missingId = 2131361890
                            val mediaView = ViewBindings.findChildViewById<MediaView>(view, 2131361890)
                            if (mediaView != null) {
                                missingId = 2131362555
                                if (ViewBindings.findChildViewById<CardView>(view, 2131362555) != null) {
                                    missingId = 2131362908
                                    val adFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362908)
                                    if (adFlag != null) {
                                        val root = view as RelativeLayout
                                        val adView = NativeAdView2(activity)
                                        adView.addView(root)
                                        adView.setTitleView(tvTitle)
                                        adView.setDescView(tvDesc)
                                        adView.setAdIconView(icon)
                                        adView.setCallToActionView(tvCtaButton)
                                        adView.setMediaView(mediaView)
                                        adView.setAdFlagView(adFlag)
                                        return adView
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    var adType: AdPlacement? = null

    /**
     * Both failure paths call finish first and then listener.onDismiss. The listener therefore
     * hears of dismissal at once, even though no ad was shown.
     */
    fun loadAd() {

        val adUnitId = getIntent()?.getStringExtra("OjTuI80FnC2")
        if (adUnitId != null) {
            val localUnitId = adUnitId
            // A null adType falls back to AdPlacement.INTER, and the ad is placed in the binding's
            // frameLayout.
            adView = AdLoader2.loadNativeAd(
                    this,
                    (viewBinding as LinearFrameTextBinding).frameLayout,
                    viewFactory,
                    localUnitId,
                    adType ?: AdPlacement.INTER,
                    adCallback
            )
            Objects.toString(adView)
            if (adView == null) {
                this.finish()
                listener?.onDismiss()
            }
        } else {
            this.finish()
            listener?.onDismiss()
        }
    }

    /**
     * The binding keeps the frame layout that hosts the ad, the text view used for closing and the
     * bottom view. The image view and the first text view are only checked.
     */
    override fun createViewBinding(): ViewBinding {
        val view = getLayoutInflater().inflate(2131558443, null, false)
        var missingId = 2131363036
        if (ViewBindings.findChildViewById<ImageFilterView>(view, 2131363036) != null) {
            missingId = 2131363297
            val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131363297)
            if (frameLayout != null) {
                missingId = 2131363670
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363670) != null) {
                    missingId = 2131363690
                    val textView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363690)
                    if (textView != null) {
                        missingId = 2131363807
                        val bottomView = ViewBindings.findChildViewById<View>(view, 2131363807)
                        if (bottomView != null) {
                            return LinearFrameTextBinding(view as LinearLayout, frameLayout, textView, bottomView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The statics are copied before loadAd, which reads listener and adType.
        listener = sLoadListener
        adType = sAdType
        loadAd()
    }

    override fun initData() {
        // A tap finishes the screen and then reports onDismiss to the listener.
        ViewClicks.onClick((this.viewBinding as LinearFrameTextBinding).textView) {
            finish()
            listener?.onDismiss()
        }
    }

    /**
     * Back presses do nothing and super is not called, so the text view is the way out once an ad
     * is shown.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

}
