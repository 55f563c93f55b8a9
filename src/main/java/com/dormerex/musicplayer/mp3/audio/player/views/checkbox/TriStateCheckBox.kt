package com.dormerex.musicplayer.mp3.audio.player.views.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A box that steps through the constants of its state's enum on each tap (the player's repeat modes:
 * cycle, single, random) and tells the listener the new state. The image level is the state's
 * ordinal, so a level-list drawable shows one picture per state.
 */
class TriStateCheckBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var onStateChanged: ((Any) -> Unit)? = null

    /** The current state; setting it shows it without calling the listener. */
    var state: Any? = null
        set(value) {
            field = value
            setImageLevel((value as? Enum<*>)?.ordinal ?: 0)
        }

    init {
        isClickable = true
        setOnClickListener {
            val next = nextState() ?: return@setOnClickListener
            state = next
            onStateChanged?.invoke(next)
        }
    }

    fun setOnStateChanged(listener: (Any) -> Unit) {
        onStateChanged = listener
    }

    private fun nextState(): Any? {
        val current = state as? Enum<*> ?: return null
        val values = current.declaringJavaClass.enumConstants ?: return null
        return values[(current.ordinal + 1) % values.size]
    }
}
