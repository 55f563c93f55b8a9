/*
 * Shows a full-screen native ad. The caller first puts a listener and a placement into the static
 * fields and the ad unit id into the intent extras. initViews copies the statics, and loadAd
 * passes the frame container, viewFactory and adCallback to the loader. The screen finishes at
 * once when there is no listener, when it was restored from saved state, when the extra is missing
 * or when the loader returns null. adCallback forwards ad events to the listener, onDestroy
 * reports dismissal and clears the statics, and the back key is ignored.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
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
import ui.binding.FrameViewBinding

class FullNativeActivity : ViewBindingActivity() {
    companion object {
        /**
         * There is a single hand-off slot per field: the caller writes it before starting the
         * activity, initViews reads it and onDestroy clears it. Each launch therefore needs the
         * field set again.
         */
        @JvmField
        var sLoadListener: AnalyticsAdCallbacks? = null

        @JvmField
        var sAdType: AdPlacement? = null
    }

    /**
     * Events go to whatever listener is current, so events arriving after onDestroy has nulled it
     * are dropped. Dismissal is reported from onDestroy and not from here.
     */
    val adCallback: AdCallbacks = object : AdCallbacks() {
        override fun onLoad(adUnitId: String) {
            listener?.onLoad(adUnitId)
        }

        // Each show is reported to the listener handed over by the caller.
        override fun onShow() {
            listener?.onShow()
        }

        override fun onError(adUnitId: String, errorString: String) {
            listener?.onError(adUnitId, errorString)
        }

        override fun onReward(adUnitId: String, error: AdError2, money: Int, msg: String) {
            listener?.onReward(adUnitId, error, money, msg)
        }

        override fun onDismiss() {
        }
    }
    /**
     * This stays null until loadAd reads the intent extra, and onDestroy relies on that to decide
     * whether to report onDismiss.
     */
    var adUnitId: String? = null
    var listener: AnalyticsAdCallbacks? = null
    var adView: AdHolder? = null

    /**
     * It uses the same checked lookup chain as the binding, with missingId naming the first absent
     * view. On success it wraps the root in a NativeAdView2 and registers the title, description,
     * icon, call-to-action, media and ad-flag views with it. The card, the constraint layout and
     * the last text view are only checked.
     */
    val viewFactory: AdViewFactory = object : AdViewFactory {
        override fun createView(): NativeAdView2 {
            val activity: Activity = this@FullNativeActivity
            val view = activity.layoutInflater.inflate(2131558878, null, false)
            var missingId = 2131361875
            val icon = ViewBindings.findChildViewById<AdIconView>(view, 2131361875)
            if (icon != null) {
                missingId = 2131361879
                if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361879) != null) {
                    missingId = 2131361884
                    val tvDesc = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361884)
                    if (tvDesc != null) {
                        missingId = 2131361888
                        val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361888)
                        if (tvTitle != null) {
                            missingId = 2131361890
                            val mediaView = ViewBindings.findChildViewById<MediaView>(view, 2131361890)
                            if (mediaView != null) {
                                missingId = 2131361892
                                val tvCtaButton = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131361892)
                                if (tvCtaButton != null) {
                                    missingId = 2131362552
                                    if (ViewBindings.findChildViewById<CardView>(view, 2131362552) != null) {
                                        missingId = 2131362908
                                        val adFlag = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131362908)
                                        if (adFlag != null) {
                                            missingId = 2131363001
                                            val closeLayout = ViewBindings.findChildViewById<LinearLayoutCompat>(view, 2131363001)
                                            if (closeLayout != null) {
                                                missingId = 2131363294
                                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363294) != null) {
                                                    missingId = 2131363665
                                                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363665) != null) {
                                                        val root = view as RelativeLayout
                                                        // Tapping the close layout finishes the activity,
                                                        // and onDestroy then reports onDismiss.
                                                        ViewClicks.onClick(closeLayout) { activity.finish() }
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
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    /**
     * The bundle is kept so that loadAd can tell a recreated instance, which carries the flag
     * written in onSaveInstanceState.
     */
    var savedState: Bundle? = null
    var adType: AdPlacement? = null

    fun loadAd() {
        // A restored instance must not show the ad again
        val hasNotListener = listener == null || savedState != null && savedState!!.getBoolean("slTKJPXLnw", false)
        if (hasNotListener) {
            this.finish()
            return
        }

        // With no extra the loader is never called, and adUnitId stays null, so onDestroy reports
        // no dismissal.
        adUnitId = getIntent()?.getStringExtra("OjTuI80FnC")
        if (adUnitId == null) {
            this.finish()
            return
        }
        // adUnitId was checked for null just above, and a null adType falls back to
        // AdPlacement.INTER.
        adView = AdLoader2.loadNativeAd(
            this,
            (viewBinding as FrameViewBinding).frameContainer, viewFactory, adUnitId!!, adType ?: AdPlacement.INTER, adCallback
        )

        // A null result means no ad view could be built. The screen closes here, and because
        // adUnitId is set, onDestroy still reports onDismiss.
        if (adView == null) {
            finish()
        }
    }

    /**
     * The frame container, which hosts the ad, and the bottom view must both exist. The first one
     * missing is named in the exception.
     */
    override fun createViewBinding(): ViewBinding {
        val view = layoutInflater.inflate(2131558435, null, false)
        var missingId = 2131363297
        val frameContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131363297)
        if (frameContainer != null) {
            missingId = 2131363807
            val bottomView = ViewBindings.findChildViewById<View>(view, 2131363807)
            if (bottomView != null) {
                return FrameViewBinding(view as LinearLayoutCompat, frameContainer, bottomView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        savedState = savedInstanceState
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The Throwable is caught so that a failing listener or cast cannot break teardown.
        // Clearing the statics stops a later launch from reusing this listener.
        try {
            // Dismissal is reported only once loadAd has got past the listener check and read an
            // ad unit id.
            if (adUnitId != null) listener?.onDismiss()

            (viewBinding as FrameViewBinding).frameContainer.removeAllViews()
            sLoadListener = null
            listener = null
            adType = null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The flag goes into every saved state, so an instance recreated from it closes in loadAd
        // without showing the ad.
        outState.putBoolean("slTKJPXLnw", true)
    }

    override fun initViews() {
        // The statics must be copied before loadAd, which reads listener and adType.
        listener = sLoadListener
        adType = sAdType
        loadAd()
    }

    override fun initData() {
    }

    /**
     * Back presses do nothing and super is not called. The screen closes only through the close
     * layout or the finish paths in loadAd.
     */
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

}
