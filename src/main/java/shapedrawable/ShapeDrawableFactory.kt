/*
 * Turns one ShapeBuilder's parsed attributes into a GradientDrawable, through the single shared
 * instance from getInstance. createDrawable sets the shape and corners first, then either a
 * gradient or a state-dependent solid fill, and then an optional stroke. The fill and the stroke
 * both use stateColors to build their ColorStateList.
 */
package shapedrawable

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import shapebuilder.ShapeBuilder

/** Builds the background drawable of a shape view from its [ShapeBuilder]. */
class ShapeDrawableFactory private constructor() {

    fun createDrawable(builder: ShapeBuilder): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.shape = if (builder.shapeType == 1) GradientDrawable.OVAL else GradientDrawable.RECTANGLE
        if (builder.shapeType != 1) {
            if (builder.hasCornerRadii) {
                val tl = maxOf(builder.radiusTopLeft, 0f)
                val tr = maxOf(builder.radiusTopRight, 0f)
                val br = maxOf(builder.radiusBottomRight, 0f)
                val bl = maxOf(builder.radiusBottomLeft, 0f)
                // cornerRadii takes an x and a y radius per corner, in the order top-left,
                // top-right, bottom-right, bottom-left. Unset corners are -1 and clamp to 0, so a
                // top-left of 8 alone gives {8,8,0,0,0,0,0,0}.
                drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
            } else {
                drawable.cornerRadius = builder.radius
            }
        }
        // A gradient replaces the solid fill, so the pressed, selected and disabled fills have no
        // effect once both the start and end colors are set.
        if (builder.hasGradient) {
            drawable.orientation = orientationOf(builder.gradientOrientation)
            drawable.colors = if (builder.gradientCenterColor != 0) {
                intArrayOf(builder.gradientStartColor, builder.gradientCenterColor, builder.gradientEndColor)
            } else {
                intArrayOf(builder.gradientStartColor, builder.gradientEndColor)
            }
        } else {
            drawable.color = stateColors(
                builder.solidColor,
                // With a ripple the ripple shows the press, so the fill keeps its color.
                if (builder.isEnabledRippleEffect) 0 else builder.colorPRESSEDState,
                builder.colorSelectedState,
                builder.colorDisabledState
            )
        }
        if (builder.strokeWidth > 0) {
            drawable.setStroke(builder.strokeWidth, stateColors(builder.strokeColor, builder.strokePressedColor, 0, 0))
        }
        return drawable
    }

    private fun stateColors(normal: Int, pressed: Int, selected: Int, disabled: Int): ColorStateList {
        val states = ArrayList<IntArray>()
        val colors = ArrayList<Int>()
        // ColorStateList takes the first entry whose states match, so disabled wins over pressed
        // and selected. The empty set added last catches every other state, and a color of 0
        // leaves its state out.
        if (disabled != 0) { states.add(intArrayOf(-android.R.attr.state_enabled)); colors.add(disabled) }
        if (pressed != 0) { states.add(intArrayOf(android.R.attr.state_pressed)); colors.add(pressed) }
        if (selected != 0) { states.add(intArrayOf(android.R.attr.state_selected)); colors.add(selected) }
        states.add(IntArray(0)); colors.add(normal)
        return ColorStateList(states.toTypedArray(), colors.toIntArray())
    }

    /**
     * The double modulo brings negative angles into 0..359, so -90 becomes 270 and gives
     * TOP_BOTTOM. Angles that are not a multiple of 45 fall back to left to right.
     */
    private fun orientationOf(degrees: Int): GradientDrawable.Orientation = when (((degrees % 360) + 360) % 360) {
        45 -> GradientDrawable.Orientation.BL_TR
        90 -> GradientDrawable.Orientation.BOTTOM_TOP
        135 -> GradientDrawable.Orientation.BR_TL
        180 -> GradientDrawable.Orientation.RIGHT_LEFT
        225 -> GradientDrawable.Orientation.TR_BL
        270 -> GradientDrawable.Orientation.TOP_BOTTOM
        315 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }

    companion object {
        private val INSTANCE = ShapeDrawableFactory()

        @JvmStatic
        fun getInstance(): ShapeDrawableFactory = INSTANCE
    }
}
