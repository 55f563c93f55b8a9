/*
 * Wraps the native_4 layout in a frame view whose ActionCallbacks switch between an ad container
 * and a placeholder overlay, never showing both. Unlike Native2StyleView, no init block runs a
 * callback, so the starting visibility is whatever the layout declares. createBinding searches the
 * layout and its included part for each required id. It throws a NullPointerException naming the
 * first one that is missing.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dormerex.musicplayer.mp3.audio.player.R
import com.mitavio.sdk.api.nativead.MediaView

import ui.binding.FrameBinding
import ui.binding.RelativeFrameBinding

import androidx.viewbinding.ViewBindings

import ui.callback.ActionCallbacks

class Native4StyleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), ActionCallbacks {
    val binding: RelativeFrameBinding = createBinding(context)
    val holderView: ViewGroup
        get() = binding.includedOverlay.frameRoot

    val adView: ViewGroup
        get() = binding.frameContainer

    /**
     * Hides both areas, so only the empty frame remains until onStop or onDismiss runs.
     */
    override fun onStart() {
        adView.visibility = View.GONE
        holderView.visibility = View.GONE
    }

    override fun onStop() {
        holderView.visibility = View.GONE
        adView.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        holderView.visibility = View.VISIBLE
        adView.visibility = View.GONE
        // The 1-pixel minimum applies once onStop shows the container again; while it is GONE it
        // takes no space.
        adView.minimumHeight = 1
    }

    private fun createBinding(context: Context): RelativeFrameBinding {
        val view = LayoutInflater.from(context).inflate(R.layout.native_4, this, false)
        addView(view)
        // Lookups run in this order and stop at the first absent id. A view of the wrong type
        // fails the cast with ClassCastException instead.
        val frameContainer = ViewBindings.findChildViewById<View>(view, R.id.adContainer) as FrameLayout? ?: throw missingView(view, R.id.adContainer)

        // Throws ClassCastException if the root of native_4 is not a RelativeLayout.
        val rootView = view as RelativeLayout

        val include = ViewBindings.findChildViewById<View>(view, R.id.included_layout) ?: throw missingView(view, R.id.included_layout)

        val adMedia = ViewBindings.findChildViewById<View>(include, R.id.ad_media) as MediaView? ?: throw missingView(include, R.id.ad_media)

        val mediaCard = ViewBindings.findChildViewById<View>(include, R.id.ad_media_card) as CardView? ?: throw missingView(include, R.id.ad_media_card)

        val holderCard = ViewBindings.findChildViewById<View>(include, R.id.holder_card) as CardView? ?: throw missingView(include, R.id.holder_card)

        val nativeContent = ViewBindings.findChildViewById<View>(include, R.id.native_content) as ConstraintLayout? ?: throw missingView(include, R.id.native_content)

        val includedOverlay = FrameBinding(
            include as FrameLayout
        )
        return RelativeFrameBinding(
            rootView,
            frameContainer,
            includedOverlay
        )
    }

    // Builds the exception for a required view that is absent from the inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
