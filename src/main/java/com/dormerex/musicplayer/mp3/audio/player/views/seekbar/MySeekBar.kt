package com.dormerex.musicplayer.mp3.audio.player.views.seekbar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The player's seek bar: a horizontal [mProgressBar] drawn under a [SeekBar] the user drags. While
 * the thumb is held [isDragging] is true, so position updates from playback don't move it; the
 * [OnSeekEndListener] hears when the user lets go.
 */
class MySeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface OnSeekEndListener {
        fun onSeekEnd(seek: MySeekBar?)
    }

    @JvmField
    val mProgressBar: ProgressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)

    @JvmField
    val mSeekBar: AppCompatSeekBar = AppCompatSeekBar(context)

    /** True while the user holds the thumb. */
    @JvmField
    var isDragging: Boolean = false

    private var seekEndListener: OnSeekEndListener? = null

    init {
        addView(mProgressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        addView(mSeekBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL))
        // the track shows light on the player's dark page, the part played in the app's blue
        mSeekBar.progressBackgroundTintList = ColorStateList.valueOf(0xFFAAAAAA.toInt())
        mSeekBar.progressTintList = ColorStateList.valueOf(0xFF347AFF.toInt())
        mSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                mProgressBar.progress = progress
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isDragging = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isDragging = false
                seekEndListener?.onSeekEnd(this@MySeekBar)
            }
        })
    }

    var min: Int
        get() = mSeekBar.min
        set(value) {
            mSeekBar.min = value
            mProgressBar.min = value
        }

    var max: Int
        get() = mSeekBar.max
        set(value) {
            mSeekBar.max = value
            mProgressBar.max = value
        }

    var progress: Int
        get() = mSeekBar.progress
        set(value) {
            mSeekBar.progress = value
            mProgressBar.progress = value
        }

    fun setOnSeekBarChangeListener(listener: OnSeekEndListener?) {
        seekEndListener = listener
    }
}
