/*
 * Wraps the overlay_view layout in a frame view whose ActionCallbacks toggle a row container and
 * an included placeholder list, never showing both. The callbacks act on the private adContainer,
 * taken from the binding's row, not on the public adView, which is binding.frameContent.
 * createBinding inflates and attaches the layout, then looks up each required id in the root or
 * inside included_list. It throws a NullPointerException naming the first id that is missing. The
 * banner and overlay containers go into OverlayBinding alongside these. No init block runs a
 * callback, so the starting visibility is whatever the layout declares.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dormerex.musicplayer.mp3.audio.player.R

import ui.binding.ConstraintRootBinding
import ui.binding.OverlayBinding

import androidx.viewbinding.ViewBindings

import ui.callback.ActionCallbacks

class NativeOrBannerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), ActionCallbacks {
    val binding: OverlayBinding = createBinding(context)

    private val adContainer: LinearLayoutCompat
        get() = binding.row

    val holderView: ViewGroup
        get() = binding.includedList.rootView

    val adView: ViewGroup
        get() = binding.frameContent

    override fun onStart() {
        adContainer.visibility = View.GONE
        holderView.visibility = View.GONE
    }

    override fun onStop() {
        holderView.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        holderView.visibility = View.VISIBLE
        adContainer.visibility = View.GONE
        // The 1-pixel minimum takes effect when onStop shows the row again; while the row is GONE
        // it occupies no space.
        adContainer.minimumHeight = 1
    }

    private fun createBinding(context: Context): OverlayBinding {
        // Passing this as parent supplies layout params, while attachToRoot false leaves attaching
        // to the single addView call.
        val view = LayoutInflater.from(context).inflate(R.layout.overlay_view, this, false)
        addView(view)
        val adContainer = ViewBindings.findChildViewById<View>(view, R.id.adContainer) as LinearLayoutCompat? ?: throw missingView(view, R.id.adContainer)

        val rootView = view as RelativeLayout

        // included_list must be found in the root first, because the card lookups below search
        // inside it.
        val include = ViewBindings.findChildViewById<View>(view, R.id.included_list) ?: throw missingView(view, R.id.included_list)

        val iconCard = ViewBindings.findChildViewById<View>(include, R.id.ad_icon_card) as CardView? ?: throw missingView(include, R.id.ad_icon_card)

        val titleCard = ViewBindings.findChildViewById<View>(include, R.id.ad_title_card) as CardView? ?: throw missingView(include, R.id.ad_title_card)

        val bodyCard = ViewBindings.findChildViewById<View>(include, R.id.ad_body_card) as CardView? ?: throw missingView(include, R.id.ad_body_card)

        val buttonCard = ViewBindings.findChildViewById<View>(include, R.id.ad_button_card) as CardView? ?: throw missingView(include, R.id.ad_button_card)

        val holderIconCard = ViewBindings.findChildViewById<View>(include, R.id.holder_icon_card) as CardView? ?: throw missingView(include, R.id.holder_icon_card)

        // Throws ClassCastException unless the root of the included layout is a ConstraintLayout.
        val includedList = ConstraintRootBinding(include as ConstraintLayout)
        val frameBanner = ViewBindings.findChildViewById<View>(view, R.id.frame_banner) as FrameLayout? ?: throw missingView(view, R.id.frame_banner)

        val overlayVideoContainer = ViewBindings.findChildViewById<View>(view, R.id.overlay_video_container) ?: throw missingView(view, R.id.overlay_video_container)

        val overlayBannerContainer = ViewBindings.findChildViewById<View>(view, R.id.overlay_banner_container) ?: throw missingView(view, R.id.overlay_banner_container)

        return OverlayBinding(
            rootView,
            adContainer,
            includedList,
            frameBanner,
            overlayVideoContainer,
            overlayBannerContainer
        )
    }

    // Builds the exception for a required view that is absent from the inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
