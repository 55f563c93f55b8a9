/*
 * Moves every current value a damped fraction toward its target on each advance, snapping once
 * close enough.
 */
package app.animation

import kotlin.math.abs

class ValueTween(
    threshold: Float,
    damping: Float,
    val values: AnimatedValues,
    defaultValue: Float
) : Spring(defaultValue, threshold, damping) {

    var target = 0f
    var step = 0f

    override fun advance() {
        finished = false
        for ((key, value) in values.currentValues) {
            // Missing targets are created with the default value, 0.
            target = values.targetValues.getOrPut(key) { values.defaultValue }
            if (value == target) continue
            finished = true
            // With damping 0.05, value 0 and target 1 give step 0.05, kept because 0.95 exceeds
            // the threshold.
            step = value + damping * (target - value)
            values.currentValues[key] = if (abs(target - step) > threshold) step else target
        }
    }
}
