package shapebuilder

import com.dormerex.musicplayer.mp3.audio.player.framework.R

/**
 * Where the shape attributes sit in one view's styleable, and the values a shape view gets for the ones
 * its layout leaves out. Each shape view passes its own styleable array.
 */
open class ShapeDefaults(private val styleable: IntArray) {
    /** Corner radius in px when neither shape_radius nor a single corner is given. */
    open val radius: Float get() = 0f

    /** Solid color when shape_solid_color is absent: transparent. */
    open val solidColor: Int get() = 0

    /** Stroke width in px when shape_stroke_width is absent. */
    open val strokeWidth: Int get() = 0

    /** Whether the view draws a ripple over its shape when shape_ripple is absent. */
    open val rippleEnabled: Boolean get() = false

    /** The index of [attrId] (an `R.attr` id) inside the view's styleable, or -1 when it is not declared there. */
    fun indexOf(attrId: Int): Int = styleable.indexOf(attrId)

    companion object {
        @JvmField val TYPE = R.attr.shape_type
        @JvmField val RADIUS = R.attr.shape_radius
        @JvmField val RADIUS_TOP_LEFT = R.attr.shape_radius_top_left
        @JvmField val RADIUS_TOP_RIGHT = R.attr.shape_radius_top_right
        @JvmField val RADIUS_BOTTOM_LEFT = R.attr.shape_radius_bottom_left
        @JvmField val RADIUS_BOTTOM_RIGHT = R.attr.shape_radius_bottom_right
        @JvmField val SOLID_COLOR = R.attr.shape_solid_color
        @JvmField val SOLID_PRESSED_COLOR = R.attr.shape_solid_pressed_color
        @JvmField val SOLID_SELECTED_COLOR = R.attr.shape_solid_selected_color
        @JvmField val SOLID_DISABLED_COLOR = R.attr.shape_solid_disabled_color
        @JvmField val STROKE_COLOR = R.attr.shape_stroke_color
        @JvmField val STROKE_PRESSED_COLOR = R.attr.shape_stroke_pressed_color
        @JvmField val STROKE_WIDTH = R.attr.shape_stroke_width
        @JvmField val GRADIENT_START_COLOR = R.attr.shape_gradient_start_color
        @JvmField val GRADIENT_CENTER_COLOR = R.attr.shape_gradient_center_color
        @JvmField val GRADIENT_END_COLOR = R.attr.shape_gradient_end_color
        @JvmField val GRADIENT_ORIENTATION = R.attr.shape_gradient_orientation
        @JvmField val RIPPLE = R.attr.shape_ripple
    }
}
