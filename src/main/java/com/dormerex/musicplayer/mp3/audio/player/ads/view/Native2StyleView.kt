/*
 * Wraps the native_2 layout in a frame view. Its ActionCallbacks methods show or hide three
 * things: an ad area, a placeholder area and the view itself. Building the binding inflates the
 * layout and adds it as a child. It also checks that each required id exists and throws at
 * construction if one is absent. The init block then runs onDismiss, so a new view starts with
 * everything visible and the ad area at least 1 pixel tall.
 */
package com.dormerex.musicplayer.mp3.audio.player.ads.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView

import com.dormerex.musicplayer.mp3.audio.player.R
import com.mitavio.sdk.api.nativead.MediaView

import ui.binding.CardContainerBinding
import ui.binding.FrameGroupBinding

import androidx.viewbinding.ViewBindings

import ui.callback.ActionCallbacks

import app.playlist4.ViewUtils

class Native2StyleView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), ActionCallbacks {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs before
     * the init block below. onDismiss reads this binding, so moving init above this line would
     * fail.
     */
    val binding: FrameGroupBinding = createBinding(context)
    val holderView: ViewGroup
        get() = binding.includedLayout.frameRoot

    /**
     * Returns this view itself, so hiding container also hides the ad and placeholder areas inside
     * it.
     */
    private val container: Native2StyleView
        get() = this

    val adView: ViewGroup
        get() = binding.frameFirst

    override fun onStart() {
        ViewUtils.hide(adView)
        ViewUtils.hide(holderView)
        // After onStart, the widget, the ad area and the placeholder are all hidden through
        // ViewUtils.hide.
        ViewUtils.hide(container)
    }

    override fun onStop() {
        ViewUtils.hide(holderView)
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
    }

    override fun onDismiss() {
        holderView.visibility = View.VISIBLE
        container.visibility = View.VISIBLE
        adView.visibility = View.VISIBLE
        // Keeps the ad area at least 1 pixel tall even before any ad content is placed in it.
        adView.minimumHeight = 1
    }

    init {
        onDismiss()
    }

    private fun createBinding(context: Context): FrameGroupBinding {
        // Passing this as parent gives the root this view's layout params, and attachToRoot false
        // means only the addView call below attaches it.
        val view = LayoutInflater.from(context).inflate(R.layout.native_2, this, false)
        addView(view)

        val frameFirst = ViewBindings.findChildViewById<View>(view, R.id.adContainer) as FrameLayout?
            ?: throw missingView(view, R.id.adContainer)

        val rootView = view as FrameLayout
        val frame: FrameLayout = view

        val include = ViewBindings.findChildViewById<View>(view, R.id.included_layout)
            ?: throw missingView(view, R.id.included_layout)

        val containerInclude: View = include

        val frameRoot = ViewBindings.findChildViewById<View>(include, R.id.frame_root) as LinearLayoutCompat?
            ?: throw missingView(include, R.id.frame_root)

        val adMedia = ViewBindings.findChildViewById<View>(include, R.id.ad_media) as MediaView?
            ?: throw missingView(include, R.id.ad_media)

        val frameAdmob = ViewBindings.findChildViewById<View>(include, R.id.frameAdmob) as FrameLayout?
            ?: throw missingView(include, R.id.frameAdmob)

        val ctaIcon = ViewBindings.findChildViewById<View>(include, R.id.cta_icon) as CardView?
            ?: throw missingView(include, R.id.cta_icon)

        val includedLayout = CardContainerBinding(
            containerInclude as FrameLayout,
            frameAdmob,
            ctaIcon
        )
        return FrameGroupBinding(
            rootView,
            frameFirst,
            frame,
            includedLayout
        )
    }

    // Builds the exception for a required view that is absent from the inflated layout.
    private fun missingView(view: View, id: Int): NullPointerException {
        val resourceName = view.resources.getResourceName(id)
        return NullPointerException("Missing required view with ID: " + resourceName)
    }
}
