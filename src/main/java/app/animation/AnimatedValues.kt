/*
 * Keeps current and target floats per index and delegates each animation step to a ValueTween that
 * moves values toward targets.
 */
package app.animation

import java.util.LinkedHashMap

class AnimatedValues : Animatable {
    val currentValues: LinkedHashMap<Int, Float> = LinkedHashMap()
    val targetValues: LinkedHashMap<Int, Float> = LinkedHashMap()
    val defaultValue = 0f
    val animator = ValueTween(0.01f, 0.05f, this, defaultValue)

    override fun isFinished(): Boolean = animator.finished

    override fun advance() {
        animator.advance()
    }

    /**
     * Reading an unseen index stores 0, so later steps animate it.
     */
    fun valueAt(index: Int): Float = currentValues.getOrPut(index) { 0f }
}
