/*
 * Wraps an Audience Network NativeAd behind AdAdapter. load creates and requests the ad, and the
 * inner listener forwards load, error, click and impression events to the base report methods.
 * showInContainer binds the loaded ad into a NativeAdView2 inside a NativeAdLayout. mNativeAd is
 * set before loading starts, so hasNoAd is false from then on, destroy clears it, and showing
 * without it returns false.
 */
package app.ads5

import adview.NativeAdView2 as NativeAdView
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdOptionsView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeAdListener
import java.util.ArrayList
import java.util.HashMap

class FacebookNativeAdapter(placementConfig: AdEventCallback) : AdAdapter(placementConfig) {
    var mNativeAd: NativeAd? = null

    override fun hasNoAd(): Boolean = mNativeAd == null

    override fun pause() {}

    override fun destroy() {
        mNativeAd?.destroy()
        mNativeAd = null
    }

    override fun load(placementId: String, ext: HashMap<String, Any>) {
        val ad = NativeAd(com.blankj.utilcode.util.Utils.getApp(), placementId)
        mNativeAd = ad
        // Exceptions thrown while building or starting the request are reported as error -10007.
        // Later load failures arrive through onError instead.
        try {
            ad.loadAd(
                ad.buildLoadAdConfig()
                    .withBid(ext["yKoyqBHr"].toString())
                    .withAdListener(NativeAdListenerImpl())
                    .build()
            )
        } catch (e: Throwable) {
            reportPlacementError(-10007, "ERROR_LOAD_EXCEPTION")
        }
    }

    override fun showInContainer(container: ViewGroup, tiedAdView: NativeAdView): Boolean {
        val ad = mNativeAd ?: return false
        try {
            // A View can have only one parent, so the tied view is detached before it is added to
            // the new NativeAdLayout.
            if (tiedAdView.parent is ViewGroup) {
                val parent = tiedAdView.parent as ViewGroup
                parent.removeView(tiedAdView)
            }
            container.visibility = View.VISIBLE
            tiedAdView.visibility = View.VISIBLE
            // Clears any earlier binding of this ad so that registerViewForInteraction can bind
            // the fresh layout when the ad is shown again.
            ad.unregisterView()
            val adView = NativeAdLayout(com.blankj.utilcode.util.Utils.getApp() ?: tiedAdView.context)
            val clickableViews = ArrayList<View>()
            // Each slot present is made clickable. Text is filled only when the slot is a
            // TextView.
            tiedAdView.mediaView?.let {
                it.removeAllViews()
                clickableViews.add(it)
            }
            tiedAdView.adIconView?.let {
                it.removeAllViews()
                clickableViews.add(it)
            }
            tiedAdView.titleView?.let {
                if (it is TextView) {
                    it.text = ad.advertiserName
                }
                clickableViews.add(it)
            }
            tiedAdView.descView?.let {
                if (it is TextView) {
                    it.text = ad.adBodyText
                }
                clickableViews.add(it)
            }
            tiedAdView.callToActionView?.let {
                if (it is TextView) {
                    it.text = ad.adCallToAction
                }
                clickableViews.add(it)
            }

            // New MediaViews go into the media and icon slots emptied above, and the SDK renders
            // into them once registered.
            val mediaView = MediaView(tiedAdView.context)
            val adIconView = MediaView(tiedAdView.context)
            tiedAdView.mediaView?.addView(mediaView)
            tiedAdView.adIconView?.addView(adIconView)
            // The options view is pinned top-right and brought to the front so that siblings do
            // not cover it.
            val optionsView = AdOptionsView(tiedAdView.context, ad, adView)
            val adOptionsLP = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            adOptionsLP.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            adOptionsLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            tiedAdView.addView(optionsView, adOptionsLP)
            optionsView.bringToFront()

            val rootLP = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            rootLP.addRule(RelativeLayout.END_OF)
            adView.addView(tiedAdView, rootLP)
            ad.registerViewForInteraction(adView, mediaView, adIconView, clickableViews)
            NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON)
            tiedAdView.titleView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_TITLE) }
            tiedAdView.descView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_BODY) }
            tiedAdView.callToActionView?.let { NativeAdBase.NativeComponentTag.tagView(it, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION) }
            // The container is cleared so that only this ad's layout remains. Any exception above
            // is printed and gives false.
            container.removeAllViews()
            val containerLP = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            containerLP.addRule(RelativeLayout.END_OF)
            container.addView(adView, containerLP)
            return true
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return false
    }

    inner class NativeAdListenerImpl : NativeAdListener {
        override fun onError(ad: Ad, adError: AdError) {
            reportPlacementError(adError.errorCode, adError.errorMessage)
        }

        override fun onAdLoaded(ad: Ad) {
            reportCode(11)
            reportLoaded()
        }

        override fun onAdClicked(ad: Ad) = reportClicked()

        override fun onLoggingImpression(ad: Ad) = reportShown()

        override fun onMediaDownloaded(ad: Ad) {}
    }
}
