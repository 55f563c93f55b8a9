/*
 * Places every adapter item in rows that wrap when the next item would pass the right padding
 * edge, and scrolls the whole block by shifting the attached children. onLayoutChildren measures
 * and positions all items from position 0 on each pass, moved up by scrollOffset, and records
 * contentHeight. scrollVerticallyBy clamps against that height, so it relies on a layout pass
 * having run first.
 */
package com.dormerex.musicplayer.mp3.audio.player.views

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and starts a new row when the next item does not fit the width,
 * like words in a paragraph; the rows scroll vertically.
 */
class FlowLayoutManager(val context: Context) : RecyclerView.LayoutManager() {

    /**
     * Pixels the content is scrolled up, kept within 0..max(0, contentHeight - height).
     */
    private var scrollOffset = 0
    /**
     * Height of all rows plus top and bottom padding, as found by the last layout pass.
     */
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (itemCount == 0) {
            scrollOffset = 0
            contentHeight = 0
            return
        }
        val left = paddingLeft
        val right = width - paddingRight
        var x = left
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // The x > left test keeps an item wider than the row alone on its own row instead of
            // wrapping endlessly; e.g. left 0, right 300, an item of width 80 at x 250 wraps
            // because 330 > 300.
            if (x + w > right && x > left) {
                x = left
                y += rowHeight
                rowHeight = 0
            }
            layoutDecorated(view, x + lp.leftMargin, y + lp.topMargin - scrollOffset,
                x + lp.leftMargin + getDecoratedMeasuredWidth(view),
                y + lp.topMargin + getDecoratedMeasuredHeight(view) - scrollOffset)
            x += w
            rowHeight = maxOf(rowHeight, h)
        }
        contentHeight = y + rowHeight + paddingBottom
        val maxOffset = maxOf(0, contentHeight - height)
        // When the content has shrunk, e.g. contentHeight 1000, height 800, offset 350, the
        // children move down by 150 and the offset becomes 200.
        if (scrollOffset > maxOffset) {
            offsetChildrenVertical(scrollOffset - maxOffset)
            scrollOffset = maxOffset
        }
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val maxOffset = maxOf(0, contentHeight - height)
        // E.g. offset 190, max 200, dy 30 gives target 200 and consumed 10; returning less than dy
        // lets RecyclerView know the edge was reached.
        val target = (scrollOffset + dy).coerceIn(0, maxOffset)
        val consumed = target - scrollOffset
        scrollOffset = target
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
