/*
 * Loads a Google native ad for an ad unit and binds it into a caller's NativeAdView2 layout. load
 * reads a price and extra info from the remote config, then starts a NativeAdLoader on the main
 * thread and hands it this renderer. showInContainer needs nativeAd to be set. It wraps the
 * caller's view in a new NativeAdView, registers the text, media, icon and ad-flag views on it,
 * and makes that wrapper the container's only child. destroy releases both ad objects and clears
 * nativeAd, after which hasNoAd is true and showInContainer returns false.
 */
package app.ads5

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import adview.NativeAdView2
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class NativeAdRenderer(callback: AdEventCallback) : AdAdapter(callback) {

    var nativeAd: NativeAd? = null
    var ecpmValue: Double = 0.0
    var priceString: String = ""
    /**
     * The config price divided by 100. For example, "250" gives 2.5. It stays 0.0 until a value
     * parses.
     */
    var price: Double = 0.0
    var nativeAdView: NativeAdView? = null
     var label = ""
     var extraInfo:String = ""//key: pcc0

    /** The serving ad source's id, the bid price and the scene its controller gives it. */
    @JvmField var adSourceId: String = ""
    @JvmField var bidPrice: Double = -1.0
    @JvmField var scene: String = ""
    override fun load(adUnitId: String, remoteConfig: HashMap<String, Any?>) {
        try {
            priceString = remoteConfig["HHVrI_7K"].toString()
            if (priceString.isNotEmpty()) {
                price = priceString.toDouble() / 100
            }
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // Values that are missing or not strings become "".
        extraInfo = (remoteConfig["pcc0"] as? String) ?: ""
        val context = com.blankj.utilcode.util.Utils.getApp()
        // Without a context from com.blankj.utilcode.util.Utils.getApp() no load starts and the error is reported instead.
        if (context != null) {
            // The loader runs through GlobalScope on the main dispatcher, so load returns before
            // any ad arrives.
            GlobalScope.launch(Dispatchers.Main) {
                NativeAdLoader(adUnitId, this@NativeAdRenderer, context, null).invokeSuspend(Unit)
            }
        } else {
            reportPlacementError(-10008, "ERROR_LOAD_NULL")
        }



    }

    override fun showInContainer(containerLayout: ViewGroup, androidNativeAd: NativeAdView2): Boolean {
        // Returns false without touching any view when no ad is loaded.
        val nativeAd = nativeAd ?: return false
        try {
            (androidNativeAd.parent as? ViewGroup)?.removeView(androidNativeAd)
            containerLayout.visibility = View.VISIBLE
            androidNativeAd.visibility = View.VISIBLE

            // Falls back to the caller view's own context when the app context is null.
            nativeAdView = NativeAdView(com.blankj.utilcode.util.Utils.getApp() ?: androidNativeAd.context)
            androidNativeAd.getTitleView()?.let {
                // A title view that is not a TextView is still registered with the ad, but it gets
                // no text.
                if (it is TextView) {
                    it.text = nativeAd.headline
                }
                nativeAdView?.headlineView = it
            }
            androidNativeAd.getDescView()?.let {
                if (it is TextView) {
                    it.text = nativeAd.body
                }
                nativeAdView?.bodyView = it
            }
            androidNativeAd.getCallToActionView()?.let {
                if (it is TextView) {
                    it.text = nativeAd.callToAction
                }
                nativeAdView?.callToActionView = it
            }
            androidNativeAd.getMediaView()?.let {
                // The media slot is cleared and given a fresh MediaView that fills its width and
                // is centred.
                it.removeAllViews()
                val mediaView2 = MediaView(androidNativeAd.context)
                it.addView(mediaView2)
                val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                mediaView2.layoutParams = layoutParams
                nativeAdView?.mediaView = mediaView2
            }
            androidNativeAd.getAdIconView()?.let {
                it.removeAllViews()
                val imageView2 = ImageView(androidNativeAd.context)
                it.addView(imageView2)
                // addView gave the icon ImageView default layout params from its parent. Those
                // params are stretched here to fill the icon slot.
                val layoutParams = imageView2.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                nativeAd.icon?.drawable?.let { drawable -> imageView2.setImageDrawable(drawable) }
                nativeAdView?.iconView = imageView2
            }
            val it = androidNativeAd.getAdFlagView()
            // Without a flag view, a 50x35 px "Ad" label is added at the top of the caller's view
            // and registered as the advertiser view.
            if (it != null) {
                nativeAdView?.advertiserView = it
            } else {
                val textView = TextView(androidNativeAd.context)
                val layoutParams = RelativeLayout.LayoutParams(50, 35)
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                layoutParams.setMargins(15, 0, 15, 0)
                textView.layoutParams = layoutParams
                textView.setBackgroundColor(Color.argb(255, 234, 234, 234))
                textView.gravity = Gravity.CENTER
                textView.text = "Ad"
                textView.textSize = 10f
                textView.setTextColor(Color.argb(255, 45, 174, 201))
                nativeAdView?.advertiserView = textView
                textView.bringToFront()
                androidNativeAd.addView(textView)
            }
            // The ad is attached only after every asset view has been registered on nativeAdView.
            nativeAdView?.setNativeAd(nativeAd)
            nativeAdView?.adChoicesView?.bringToFront()
            val layoutParams2 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams2.addRule(RelativeLayout.END_OF)
            nativeAdView?.addView(androidNativeAd, layoutParams2)
            containerLayout.removeAllViews()

            val layoutParams3 = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            layoutParams3.addRule(RelativeLayout.END_OF)
            containerLayout.addView(nativeAdView, layoutParams3)
            return true
        } catch (th: Throwable) {
            th.printStackTrace()
            return false
        }

    }

    override fun hasNoAd(): Boolean = nativeAd == null
    override fun pause() {}
    /**
     * nativeAdView is kept after destroy, but clearing nativeAd makes later showInContainer calls
     * return false.
     */
    override fun destroy() {
        nativeAdView?.destroy()
        nativeAd?.destroy()
        nativeAd = null
    }
}
