/*
 * Lets a text view that can scroll vertically keep the touch from its parent, and lets the parent
 * take it otherwise.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.text

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView

@SuppressLint("AppCompatCustomView", "ClickableViewAccessibility")
class ScrollableTextView(context: Context, attrs: AttributeSet) : TextView(context, attrs) {

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Checked on every event: direction -1 tests scrolling toward the top and 1 toward the
        // bottom. Text that fits without scrolling lets the parent intercept.
        parent.requestDisallowInterceptTouchEvent(canScrollVertically(-1) || canScrollVertically(1))
        return super.onTouchEvent(event)
    }
}
