/*
 * Draws a faint full ring and, over it, a round-capped arc whose sweep is the progress percentage
 * of 360 degrees, starting at the top. The ring uses the largest centred square inside the
 * padding, inset by half the stroke so the stroke is not clipped. setProgress clamps to 0..100 and
 * redraws only when the value changes; the colour setters redraw every time.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** A ring that fills clockwise from the top with the progress, a whole percentage from 0 to 100. */
class CircleProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidthPx = 2f * resources.displayMetrics.density
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        color = 0x33FFFFFF
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = strokeWidthPx
        strokeCap = Paint.Cap.ROUND
        color = Color.WHITE
    }
    private val bounds = RectF()

    /** The shown progress, kept within 0..100. */
    var progress: Int = 0
        private set

    fun setProgress(value: Int) {
        val clamped = value.coerceIn(0, 100)
        if (clamped != progress) {
            progress = clamped
            invalidate()
        }
    }

    fun setProgressColor(color: Int) {
        progressPaint.color = color
        invalidate()
    }

    fun setTrackColor(color: Int) {
        trackPaint.color = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val inset = strokeWidthPx / 2f
        // The shorter side of the padded area; if it is zero or less there is nothing to draw.
        val size = minOf(width - paddingLeft - paddingRight, height - paddingTop - paddingBottom).toFloat()
        if (size <= 0f) return
        // E.g. width 200, height 100, no padding: size 100, left 50, top 0; at density 2 the 4 px
        // stroke gives an inset of 2, so the bounds are 52,2 to 148,98.
        val left = paddingLeft + (width - paddingLeft - paddingRight - size) / 2f
        val top = paddingTop + (height - paddingTop - paddingBottom - size) / 2f
        bounds.set(left + inset, top + inset, left + size - inset, top + size - inset)
        canvas.drawArc(bounds, 0f, 360f, false, trackPaint)
        // -90 degrees is the top and positive sweeps go clockwise; e.g. progress 25 sweeps 90
        // degrees to the right-hand side.
        canvas.drawArc(bounds, -90f, 360f * progress / 100f, false, progressPaint)
    }
}
