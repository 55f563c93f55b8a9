/*
 * Decides, during each touch sequence, whether this horizontal scroller or its parent keeps the
 * drag. A touch-down first claims the gesture from the parent. The first move that is clearly
 * horizontal or vertical then settles ownership: a horizontal drag pushing past an already reached
 * edge is handed back to the parent. Up or cancel clears the state so the next gesture starts
 * fresh.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.scroll

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView
import kotlin.math.abs

class MyHorizontalScrollView(context: Context, attrs: AttributeSet?) :
    HorizontalScrollView(context, attrs, 0) {

    /**
     * Touch-down position; each move measures its offset from here.
     */
    var downX = 0f
    var downY = 0f
    /**
     * Set once a horizontal move has settled ownership, so later moves in the same gesture skip
     * the check.
     */
    var directionLocked = false

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {

            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                directionLocked = false
                // Claims the gesture up front so the parent cannot take it before the direction is
                // known.
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                val dy = ev.y - downY

                if (!directionLocked) {
                    if (abs(dx) > abs(dy)) {
                        // 横向意图；已滑到边缘时交给父布局
                        val pageLeft = scrollX == 0
                        // True when the content is scrolled to its right end. For example, a
                        // 1000px child in a 400px view is at the end once scrollX is 600 or more.
                        val pageRight = scrollX >= getChildAt(0).width - width

                        // Dragging right (dx > 0) at the left edge, or left at the right edge,
                        // cannot scroll further, so the parent may take the gesture.
                        if ((dx > 0 && pageLeft) || (dx < 0 && pageRight)) {
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }

                        directionLocked = true
                    } else if (abs(dx) < abs(dy)) {
                        // 纵向意图，放行
                        parent.requestDisallowInterceptTouchEvent(false)
                        // Vertical moves do not lock, so a later move that turns horizontal is
                        // checked again. A move with equal dx and dy changes nothing.
                        directionLocked = false
                    }
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                directionLocked = false
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // The scroller's own interception still runs, so it can start dragging whatever the parent
        // was told.
        return super.onInterceptTouchEvent(ev)

    }
}
