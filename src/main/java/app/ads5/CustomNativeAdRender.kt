/*
 * Adapts a TradPlus native ad into a prebuilt NativeAdView2 layout and places that layout in the
 * given container. createAdLayoutView hands the SDK this same NativeAdView2. renderAdView then
 * fills its media, icon and text slots from the TPNativeAdView and adds an "Ad" label when the
 * layout has no flag view. It registers the filled views through the base-class setters and
 * replaces the container's content. renderAdView therefore depends on the layout already holding a
 * content child and its slot views.
 */
package app.ads5

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.tradplus.ads.base.adapter.nativead.TPNativeAdView
import com.tradplus.ads.base.common.TPImageLoader
import com.tradplus.ads.open.nativead.TPNativeAdRender
import adview.NativeAdView2

class CustomNativeAdRender(
    private val mContainer: ViewGroup,
    private val mNativeAdView: NativeAdView2
): TPNativeAdRender() {
    /**
     * This returns the same instance that renderAdView later fills and adds to the container.
     */
    override fun createAdLayoutView(): ViewGroup {
        return mNativeAdView
    }

    override fun renderAdView(nativeAdView: TPNativeAdView): ViewGroup? {
        // Only the first child is used as the content view; if it is missing or not a ViewGroup,
        // nothing is rendered and null is returned.
        val contentView = if (mNativeAdView.childCount > 0) mNativeAdView.getChildAt(0) as? ViewGroup else null
        if (contentView == null) return null

        val paramsFull = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        val paramsWrap = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        // These are shared by the image and media wrappers: full width, wrapped height, centered.
        val layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }

        val mainView = ImageView(mNativeAdView.context)
        val mediaView: MediaView = com.mitavio.sdk.api.nativead.MediaView(mNativeAdView.context)
        mainView.layoutParams = layoutParams
        mediaView.layoutParams = layoutParams
        // Source order: the SDK's own media view, then a drawable main image, then a URL loaded
        // through TPImageLoader. With none of these the wrapper stays empty but is still attached.
        nativeAdView.mediaView?.let {
            mediaView.addView(nativeAdView.mediaView)
        } ?: run {
            nativeAdView.mainImage?.let {
                mainView.setImageDrawable(it)
                mediaView.addView(mainView)
            } ?: run {
                nativeAdView.mainImageUrl?.let {
                    TPImageLoader.getInstance().loadImage(mainView, it)
                    mediaView.addView(mainView)
                }
            }
        }
        // If the layout has no media slot the wrapper is not shown, yet it is still added to
        // clickViews below.
        mNativeAdView.mediaView?.addView(mediaView)

        val iconView = ImageView(mNativeAdView.context)
        // The icon uses a drawable first, else a URL, and is then wrapped in an AdIconView before
        // going into the layout's icon slot.
        nativeAdView.iconImage?.let {
            iconView.setImageDrawable(it)
        } ?: run {
            nativeAdView.iconImageUrl?.let {
                TPImageLoader.getInstance().loadImage(iconView, it)
            }
        }
        val adIconView = com.mitavio.sdk.api.nativead.AdIconView(mNativeAdView.context)
        adIconView.addView(iconView)
        adIconView.layoutParams = paramsWrap
        mNativeAdView.adIconView?.addView(adIconView)

        (mNativeAdView.titleView as? TextView)?.text = nativeAdView.title
        (mNativeAdView.descView as? TextView)?.text = nativeAdView.subTitle
        (mNativeAdView.callToActionView as? TextView)?.text = nativeAdView.callToAction

        // 添加标签
        if (mNativeAdView.adFlagView == null) {
            val textView = TextView(mNativeAdView.context)
            // The label is 50 by 35 pixels with 15 px side margins, pinned to the top of the
            // content view.
            val tagParams = RelativeLayout.LayoutParams(50, 35).apply { addRule(RelativeLayout.ALIGN_PARENT_TOP) }
            tagParams.setMargins(15, 0, 15, 0)
            textView.layoutParams = tagParams
            textView.setBackgroundColor(Color.argb(255, 234, 234, 234))
            // 0x11 combines horizontal (0x01) and vertical (0x10) centering.
            textView.gravity = 0x11 // center
            textView.text = "Ad"
            textView.textSize = 10f
            textView.setTextColor(Color.argb(255, 45, 174, 201))
            textView.bringToFront()
            // Added last, so it is drawn above the content view's earlier children.
            contentView.addView(textView)
        }

        // Only the media wrapper is added to clickViews.
        clickViews.add(mediaView)
        setImageView(mainView, true)
        setIconView(iconView, true)
        // Unlike the as? casts above, these casts throw if a text slot is null or not a TextView.
        setTitleView(mNativeAdView.titleView as TextView, true)
        setSubTitleView(mNativeAdView.descView as TextView, true)
        setCallToActionView(mNativeAdView.callToActionView as TextView, true)

        val selfParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        selfParams.addRule(RelativeLayout.END_OF)
        // Earlier content is removed so the container holds only this ad layout.
        mContainer.removeAllViews()
        mContainer.addView(mNativeAdView, selfParams)

        // The caller gets the inner content view, not the NativeAdView2 placed in the container.
        return contentView
    }
}
