/*
 * Turns touch gestures on a LyricViewX into changes of the view's offset, fling and touch flags,
 * and turns a tap on the play drawable during a drag into a seek. onDown halts motion, onScroll
 * and onFling move the offset between the first and last line offsets, and onSingleTapConfirmed
 * seeks to the centre line through a LyricsDialog. All state it changes lives on the view.
 */
package app.lyrics

import android.graphics.Rect
import android.view.GestureDetector
import android.view.MotionEvent
import app.lyrics2.LyricsDialog
import com.dormerex.musicplayer.mp3.audio.player.views.lyrics.LyricViewX
import kotlin.math.abs

class LyricGestureListener(private val lyricView: LyricViewX) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onDown(e: MotionEvent): Boolean {
        // The gesture is claimed only when there are lyrics and a seek listener; otherwise the
        // base result is returned.
        if (lyricView.hasLyrics() && lyricView.seekListener != null) {
            // Stopping the scroller keeps an unfinished fling from moving the lyrics under the
            // finger, and removing delayedRunnable keeps that pending callback from running while
            // touching.
            lyricView.scroller!!.forceFinished(true)
            lyricView.removeCallbacks(lyricView.delayedRunnable)
            lyricView.isTouching = true
            lyricView.invalidate()
            return true
        }

        return super.onDown(e)
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (lyricView.hasLyrics()) {
            val startY = lyricView.offset.toInt()
            val maxY = lyricView.lineOffset(lyricView.lines.size - 1).toInt()
            val minY = lyricView.lineOffset(0).toInt()
            // The last line's offset is the lower Y bound and the first line's the upper, the same
            // range onScroll clamps to; the zero X range keeps the fling vertical.
            lyricView.scroller?.fling(0, startY, 0, velocityY.toInt(), 0, 0, maxY, minY)
            lyricView.isFling = true
            lyricView.postInvalidateOnAnimation()
            return true
        }

        return super.onFling(e1, e2, velocityX, velocityY)
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        if (lyricView.hasLyrics()) {
            val dragState = lyricView.dragState
            // Dragging starts once one scroll step moves at least 10 pixels vertically.
            if (!dragState.isDragging && abs(distanceY) >= 10.0f) {
                dragState.isDragging = true
            }
            // distanceY is previous minus current position, so subtracting it moves the lyrics
            // with the finger; e.g. offset -300 and a 20-pixel upward drag gives -320, then
            // clamped.
            lyricView.offset += -distanceY
            lyricView.offset = lyricView.offset.coerceIn(
                lyricView.lineOffset(lyricView.lines.size - 1),
                lyricView.lineOffset(0)
            )
            lyricView.invalidate()
            return true
        }

        return super.onScroll(e1, e2, distanceX, distanceY)
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        if (lyricView.hasLyrics()) {
            val dragState = lyricView.dragState
            // A tap seeks only while dragging and only inside the play drawable's bounds.
            if (dragState.isDragging) {
                val r: Rect? = lyricView.playDrawable?.bounds
                if (r != null && r.contains(e.x.toInt(), e.y.toInt())) {
                    val index: Int = LyricViewX.getCenterLine(lyricView)
                    val centerLine: LyricLine = lyricView.lines[index]
                    val time = centerLine.time
                    var handled = false

                    // 调用回调接口处理seek
                    (lyricView.seekListener as? LyricsDialog)?.let { dialog ->
                        val binding = dialog.binding

                        // 更新进度显示
                        dialog.playPosition = time
                        binding.lyricView.updateTime(time)

                        val host = dialog.getPlayerHost()
                        host?.runOnController { controller ->
                            controller?.seekTo(dialog.playPosition)
                        }

                        handled = true
                    }

                    // If the seek listener is not a LyricsDialog nothing is handled and the tap
                    // goes to the base handler; otherwise dragging ends and the view scrolls to
                    // that line.
                    if (handled) {
                        dragState.isDragging = false
                        lyricView.removeCallbacks(lyricView.delayedRunnable)
                        lyricView.scrollToLine(index)
                        lyricView.invalidate()
                        return true
                    }
                }
            }
        }

        return super.onSingleTapConfirmed(e)
    }
}
