/*
 * Lets the user browse widget styles in a paging banner with a row of dot indicators, an ad slot
 * and a button. initViews creates four banner items and passes them to ImageTextBannerAdapter. It
 * also adds one dot ImageView per item to linearContainer and stores the dots in tips. initData
 * attaches the ad delegate, the button listener and a page listener. That listener lights the dot
 * for the selected page and stores the page in currentPage. initData must run after initViews,
 * because the page listener reads tips.
 */
package com.dormerex.musicplayer.mp3.audio.player.function.setting

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.banner.BannerItem
import ui.binding.BannerAdsBinding
import ui.binding.EmptyStateBinding
import com.dormerex.musicplayer.mp3.audio.player.function.setting.AddWidgetClickListener as ba_2
import com.frame.arch.view.shapeview.ShapeTextView
import com.dormerex.musicplayer.mp3.audio.player.R
import com.dormerex.musicplayer.mp3.audio.player.ads.view.NativeOrBannerView
import com.dormerex.musicplayer.mp3.audio.player.views.RatioFrameLayout
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetClassic
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecommend
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayer
import com.dormerex.musicplayer.mp3.audio.player.widgets.AppWidgetRecordPlayerSmall
import com.youth.banner.Banner
import com.youth.banner.listener.OnPageChangeListener
import app.controller.base.BindingActivity as ViewBindingActivity
import ads.delegate.BannerOrNativeDelegate
import app.ui.list.ImageTextBannerAdapter
import app.ui.UiUtils

/**
 * Activity to browse the available desktop widget styles.
 */
class DesktopWidgetActivity : ViewBindingActivity<BannerAdsBinding>() {
    /**
     * Holds four widget classes, the same count as the banner items built in initViews.
     */
    val widgetClasses: ArrayList<Class<*>> = arrayListOf(
        AppWidgetRecordPlayerSmall::class.java,
        AppWidgetRecordPlayer::class.java,
        AppWidgetRecommend::class.java,
        AppWidgetClassic::class.java
    )
    /**
     * Holds the index of the page last reported by onPageSelected; it stays 0 until the first
     * selection callback.
     */
    var currentPage = 0
    /**
     * Holds one dot per banner item in page order; it is assigned in initViews, and reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var tips: ArrayList<ImageView>

    override fun getTitleText(): String {
        return this.getString(R.string.desktop_widget)
    }

    override fun createViewBinding(): BannerAdsBinding {
        val view = this.layoutInflater.inflate(2131559100, null, false)
        // Id reported when a required child view is missing
        var missingId = 2131363844
        // Banner is looked up with star projections because only the view is needed here, not its
        // data or adapter types.
        val bannerView = ViewBindings.findChildViewById<Banner<*, *>>(view, 2131363844)
        if (bannerView != null) {
            missingId = 2131363863
            // The RatioFrameLayout is required but not passed to the binding; only its presence is
            // checked.
            if (ViewBindings.findChildViewById<RatioFrameLayout>(view, 2131363863) != null) {
                missingId = 2131362637
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(view, 2131362637)
                if (frameLayout != null) {
                    missingId = 2131363881
                    val linearContainer = ViewBindings.findChildViewById<LinearLayout>(view, 2131363881)
                    if (linearContainer != null) {
                        missingId = 2131363033
                        val emptyView = ViewBindings.findChildViewById<View>(view, 2131363033)
                        if (emptyView != null) {
                            // The empty state view is bound only as a check, and the result is not
                            // kept.
                            EmptyStateBinding.bind(emptyView)
                            missingId = 2131363302
                            val adView = ViewBindings.findChildViewById<NativeOrBannerView>(view, 2131363302)
                            if (adView != null) {
                                missingId = 2131363913
                                val shapeTextView =
                                    ViewBindings.findChildViewById<ShapeTextView>(view, 2131363913)
                                if (shapeTextView != null) {
                                    return BannerAdsBinding(
                                        view as ConstraintLayout,
                                        bannerView,
                                        frameLayout,
                                        linearContainer,
                                        adView,
                                        shapeTextView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // Each label is a string resource plus a size suffix; for example, the first label is the
        // text_desktop_widget string followed by " 2x2". The second argument is passed through
        // unchanged as a resource id.
        val bannerData = arrayListOf(
            BannerItem(
                this.getString(R.string.text_desktop_widget) + " 2x2",
                2131755056
            ),
            BannerItem(
                this.getString(R.string.text_desktop_widget) + " 4x2",
                2131755055
            ),
            BannerItem(
                this.getString(R.string.simple_widget) + " 4x2",
                2131755054
            ),
            BannerItem(
                this.getString(R.string.music_player) + " 4x3",
                2131755053
            )
        )
        this.getViewBinding<BannerAdsBinding>().run {
            val mImageTitleAdapter = ImageTextBannerAdapter(bannerData)
            this.bannerView.setAdapter(mImageTitleAdapter)
            // tips is replaced by a fresh list and the container is cleared before the loop, so a
            // repeated call leaves exactly one dot per item instead of doubling them.
            this@DesktopWidgetActivity.tips = arrayListOf<ImageView>()
            val length: Int = bannerData.size

            this@DesktopWidgetActivity.getViewBinding<BannerAdsBinding>().linearContainer.removeAllViews()
            for (i in 0 until length) {
                // 封装小圆点ImageView
                val imageView = ImageView(this@DesktopWidgetActivity)
                // -2 for both dimensions is WRAP_CONTENT, so each dot takes its drawable's size; 4
                // dp on each side puts 8 dp between neighbouring dots.
                val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(-2, -2))
                layoutParams.leftMargin = UiUtils.dpToPx(4).toInt()
                layoutParams.rightMargin = UiUtils.dpToPx(4).toInt()
                this@DesktopWidgetActivity.getViewBinding<BannerAdsBinding>().linearContainer
                    .addView(imageView, layoutParams)
                this@DesktopWidgetActivity.tips.add(imageView)

                // Only the first dot starts enabled, which matches currentPage's initial value of
                // 0; from then on onPageSelected updates the dots.
                if (i == 0) {
                    imageView.setImageResource(R.drawable.shade_dot_enable)
                } else {
                    imageView.setImageResource(R.drawable.shade_dot_disable)
                }
            }
        }
    }

    override fun initData() {
        this.getViewBinding<BannerAdsBinding>().run {
            // The delegate is created with the ad view, this activity and the "subpage_banner"
            // key, and the instance is not stored.
            BannerOrNativeDelegate(this.adView, this@DesktopWidgetActivity, "subpage_banner")
            val listener = ba_2(this@DesktopWidgetActivity, 3)
            this.shapeTextView.setOnClickListener(listener)

            // Only onPageSelected does any work; scroll progress and scroll state changes are
            // ignored.
            this.bannerView.addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Every dot is reset on each call. For position 2 with four dots, indices 0, 1
                    // and 3 get the disabled drawable and index 2 the enabled one, so the
                    // previously lit dot is turned off.
                    this@DesktopWidgetActivity.tips.forEachIndexed { index, imageView ->
                        if (index == position) {
                            imageView.setImageResource(R.drawable.shade_dot_enable)
                        } else {
                            imageView.setImageResource(R.drawable.shade_dot_disable)
                        }
                    }
                    this@DesktopWidgetActivity.currentPage = position
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
