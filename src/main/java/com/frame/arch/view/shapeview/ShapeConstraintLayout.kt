/*
 * Draws a ConstraintLayout's background from a ShapeBuilder. XML attributes fill the builder at
 * inflation, and applyShape turns it into a GradientDrawable through the factory and installs it,
 * wrapped in a ripple when enabled. setBuilder swaps the builder and reapplies.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.dormerex.musicplayer.mp3.audio.player.framework.R

import constraintshape.ConstraintShapeDefaults

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : ConstraintLayout(context, attrs, 0) {
    var gradientDrawable: GradientDrawable? = null
        private set
    private lateinit var builder: ShapeBuilder

    init {
        // This must come before applyShape, which reads the lateinit builder and would throw if it
        // were still unset.
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeConstraintLayout)
        builder = ShapeBuilder(this, typedArray, shapeDefaults)
    }

    fun getBuilder(): ShapeBuilder = builder

    fun setBuilder(builder: ShapeBuilder) {
        this.builder = builder
        applyShape()
    }

    private val rippleEffect: RippleDrawable
        get() {
            var selectPRESSEDColor = builder.colorPRESSEDState
            // Zero counts as unset and falls back to the resource colour, so fully transparent
            // 0x00000000 cannot be chosen as the ripple colour.
            if (selectPRESSEDColor == 0) {
                selectPRESSEDColor = resources.getColor(R.color.default_ripple_color, null)
            }
            return RippleDrawable(
                ColorStateList.valueOf(selectPRESSEDColor), gradientDrawable, null
            )
        }

    /**
     * 应用shape
     */
    fun applyShape() {
        builder.initView(this)
        val shapeDrawable = ShapeDrawableFactory.getInstance()
        val drawable = shapeDrawable.createDrawable(builder)
        // The drawable is stored before the background is picked, because rippleEffect wraps
        // gradientDrawable as its content.
        gradientDrawable = drawable
        background = if (builder.isEnabledRippleEffect) rippleEffect else drawable

        //设置不获取焦点
        this.isFocusable = false
        // This runs after the superclass has read the XML, so a focusable attribute in the layout
        // is overridden on every apply.
        this.isFocusableInTouchMode = false
    }

    companion object {
        private val shapeDefaults = ConstraintShapeDefaults()
    }
}
