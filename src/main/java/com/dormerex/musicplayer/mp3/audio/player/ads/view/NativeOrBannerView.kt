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

import v4.ViewFinder

import ui.callback.ActionCallbacks

class NativeOrBannerView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), ActionCallbacks {
    val binding: OverlayBinding = createBinding(context)

    /**
     * The visibility callbacks toggle this container, not adView, which exposes frameBanner.
     */
    private val adContainer: LinearLayoutCompat
        get() = binding.adContainer

    val holderView: ViewGroup
        get() = binding.includedList.rootLayout

    val adView: ViewGroup
        get() = binding.frameBanner

    /**
     * Loading state: the ad container and the placeholder are both hidden.
     */
    override fun onStart() {
        adContainer.visibility = View.GONE
        holderView.visibility = View.GONE
    }

    /**
     * Loaded state: the ad container is shown and the placeholder stays hidden.
     */
    override fun onStop() {
        holderView.visibility = View.GONE
        adContainer.visibility = View.VISIBLE
    }

    /**
     * Dismissed state: the placeholder replaces the ad container, which keeps a minimum height of
     * 1 so it never measures to zero when shown again.
     */
    override fun onDismiss() {
        holderView.visibility = View.VISIBLE
        adContainer.visibility = View.GONE
        adContainer.minimumHeight = 1
    }

    private fun createBinding(context: Context): OverlayBinding {
        // Inflating with this view as parent but not attaching applies its layout params; the view
        // is then added by hand.
        val view = LayoutInflater.from(context).inflate(R.layout.overlay_view, this, false)
        addView(view)
        val adContainer = ViewFinder.findChildViewById(
            R.id.adContainer, view
        ) as LinearLayoutCompat? ?: throw missingView(view, R.id.adContainer)

        // The root of overlay_view must be a RelativeLayout, or this cast throws.
        val rootView = view as RelativeLayout

        val include = ViewFinder.findChildViewById(
            R.id.included_list, view
        ) ?: throw missingView(view, R.id.included_list)

        val iconCard = ViewFinder.findChildViewById(
            R.id.ad_icon_card, include
        ) as CardView? ?: throw missingView(include, R.id.ad_icon_card)

        val titleCard = ViewFinder.findChildViewById(
            R.id.ad_title_card, include
        ) as CardView? ?: throw missingView(include, R.id.ad_title_card)

        val bodyCard = ViewFinder.findChildViewById(
            R.id.ad_body_card, include
        ) as CardView? ?: throw missingView(include, R.id.ad_body_card)

        val buttonCard = ViewFinder.findChildViewById(
            R.id.ad_button_card, include
        ) as CardView? ?: throw missingView(include, R.id.ad_button_card)

        val holderIconCard = ViewFinder.findChildViewById(
            R.id.holder_icon_card, include
        ) as CardView? ?: throw missingView(include, R.id.holder_icon_card)

        // The included list's root must be a ConstraintLayout for this cast.
        val includedList = ConstraintRootBinding(include as ConstraintLayout)
        // This is looked up from the outer layout, not the included list.
        val frameBanner = ViewFinder.findChildViewById(
            R.id.frame_banner, view
        ) as FrameLayout? ?: throw missingView(view, R.id.frame_banner)

        // Both overlay containers are required, but any view type is accepted.
        val overlayVideoContainer = ViewFinder.findChildViewById(
            R.id.overlay_video_container, view
        ) ?: throw missingView(view, R.id.overlay_video_container)

        val overlayBannerContainer = ViewFinder.findChildViewById(
            R.id.overlay_banner_container, view
        ) ?: throw missingView(view, R.id.overlay_banner_container)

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
