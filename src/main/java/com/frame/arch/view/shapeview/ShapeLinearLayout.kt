/*
 * Gives a LinearLayout a shape background. The constructor reads ShapeLinearLayout attributes into
 * a ShapeBuilder. applyShape builds a GradientDrawable from it and sets it as the background, or a
 * RippleDrawable around it when the builder enables ripples, then clears focusability.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.LinearLayout

import linearshape.LinearShapeDefaults
import com.dormerex.musicplayer.mp3.audio.player.framework.R

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeLinearLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs, 0) {
    var gradientDrawable: GradientDrawable? = null
        private set
    /**
     * Set once in createAttr during construction and replaced only by setBuilder.
     */
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout)
        builder = ShapeBuilder(this, typedArray, shapeDefaults)
    }

    /**
     * Returns the live builder itself. Changes made through it reach the background once
     * applyShape is called.
     */
    fun getBuilder(): ShapeBuilder = builder

    fun setBuilder(builder: ShapeBuilder) {
        this.builder = builder
        applyShape()
    }

    private val rippleEffect: RippleDrawable
        get() {
            var selectPRESSEDColor = builder.colorPRESSEDState
            // Transparent black (0) is read as no pressed colour, so the default ripple colour is
            // used instead.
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
        gradientDrawable = drawable
        background = if (builder.isEnabledRippleEffect) rippleEffect else drawable

        //设置不获取焦点
        this.isFocusable = false
        this.isFocusableInTouchMode = false
    }

    companion object {
        private val shapeDefaults = LinearShapeDefaults()
    }
}
