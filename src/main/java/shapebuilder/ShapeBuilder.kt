package shapebuilder

import android.content.res.TypedArray
import android.view.View

/**
 * The shape a shape view draws as its background, read once from the view's styled attributes (the
 * typed array is recycled here). [shapedrawable.ShapeDrawableFactory] turns it into a drawable.
 */
class ShapeBuilder(view: View, typedArray: TypedArray, defaults: ShapeDefaults) {
    /** 0 rectangle, 1 oval (the shape_type enum). */
    var shapeType: Int = 0
    var radius: Float = 0f
    var radiusTopLeft: Float = -1f
    var radiusTopRight: Float = -1f
    var radiusBottomLeft: Float = -1f
    var radiusBottomRight: Float = -1f
    var solidColor: Int = 0
    /** The fill while pressed; 0 when not given (then also the ripple's color falls back to the default). */
    var colorPRESSEDState: Int = 0
    var colorSelectedState: Int = 0
    var colorDisabledState: Int = 0
    var strokeColor: Int = 0
    var strokePressedColor: Int = 0
    var strokeWidth: Int = 0
    var gradientStartColor: Int = 0
    var gradientCenterColor: Int = 0
    var gradientEndColor: Int = 0
    /** Angle in degrees, a multiple of 45 (0 = left to right, 90 = bottom to top). */
    var gradientOrientation: Int = 0
    var isEnabledRippleEffect: Boolean = false

    /** The view the shape was last applied to. */
    var view: View? = view
        private set

    init {
        try {
            shapeType = typedArray.getInt(defaults.indexOf(ShapeDefaults.TYPE), 0)
            radius = typedArray.getDimension(defaults.indexOf(ShapeDefaults.RADIUS), defaults.radius)
            radiusTopLeft = typedArray.getDimension(defaults.indexOf(ShapeDefaults.RADIUS_TOP_LEFT), -1f)
            radiusTopRight = typedArray.getDimension(defaults.indexOf(ShapeDefaults.RADIUS_TOP_RIGHT), -1f)
            radiusBottomLeft = typedArray.getDimension(defaults.indexOf(ShapeDefaults.RADIUS_BOTTOM_LEFT), -1f)
            radiusBottomRight = typedArray.getDimension(defaults.indexOf(ShapeDefaults.RADIUS_BOTTOM_RIGHT), -1f)
            solidColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.SOLID_COLOR), defaults.solidColor)
            colorPRESSEDState = typedArray.getColor(defaults.indexOf(ShapeDefaults.SOLID_PRESSED_COLOR), 0)
            colorSelectedState = typedArray.getColor(defaults.indexOf(ShapeDefaults.SOLID_SELECTED_COLOR), 0)
            colorDisabledState = typedArray.getColor(defaults.indexOf(ShapeDefaults.SOLID_DISABLED_COLOR), 0)
            strokeColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.STROKE_COLOR), 0)
            strokePressedColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.STROKE_PRESSED_COLOR), 0)
            strokeWidth = typedArray.getDimensionPixelSize(defaults.indexOf(ShapeDefaults.STROKE_WIDTH), defaults.strokeWidth)
            gradientStartColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.GRADIENT_START_COLOR), 0)
            gradientCenterColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.GRADIENT_CENTER_COLOR), 0)
            gradientEndColor = typedArray.getColor(defaults.indexOf(ShapeDefaults.GRADIENT_END_COLOR), 0)
            gradientOrientation = typedArray.getInt(defaults.indexOf(ShapeDefaults.GRADIENT_ORIENTATION), 0)
            isEnabledRippleEffect = typedArray.getBoolean(defaults.indexOf(ShapeDefaults.RIPPLE), defaults.rippleEnabled)
        } finally {
            typedArray.recycle()
        }
    }

    /** True when any single corner radius was given, so the four corners are drawn one by one. */
    val hasCornerRadii: Boolean
        get() = radiusTopLeft >= 0f || radiusTopRight >= 0f || radiusBottomLeft >= 0f || radiusBottomRight >= 0f

    /** True when a start and an end gradient color were given. */
    val hasGradient: Boolean
        get() = gradientStartColor != 0 && gradientEndColor != 0

    /** Binds the shape to [view]; a view drawing a ripple must take clicks for the ripple to show. */
    fun initView(view: View) {
        this.view = view
        if (isEnabledRippleEffect && !view.isClickable) {
            view.isClickable = true
        }
    }
}
