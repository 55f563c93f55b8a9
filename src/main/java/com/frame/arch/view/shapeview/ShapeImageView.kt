/*
 * Backs an AppCompatImageView with a shape drawable. Attributes under the ShapeImageView styleable
 * are read into a ShapeBuilder that shares one ImageShapeDefaults instance. applyShape then builds
 * a GradientDrawable through the factory singleton and sets it, or a ripple around it, as the
 * background. Only the background is touched, not the image content.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView

import imageshape.ImageShapeDefaults

import com.dormerex.musicplayer.mp3.audio.player.framework.R

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatImageView(context, attrs, 0) {
    /**
     * Holds the plain shape from the last applyShape, even when the view's background is the
     * ripple wrapping it. Only this class can set it.
     */
    var gradientDrawable: GradientDrawable? = null
        private set
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeImageView)
        builder = ShapeBuilder(this, typedArray, shapeDefaults)
    }

    fun getBuilder(): ShapeBuilder = builder

    fun setBuilder(builder: ShapeBuilder) {
        this.builder = builder
        applyShape()
    }

    /**
     * A new RippleDrawable is built on each read, so every apply gets a fresh ripple over the
     * current shape.
     */
    private val rippleEffect: RippleDrawable
        get() {
            var selectPRESSEDColor = builder.colorPRESSEDState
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
        // The builder receives the view before the drawable is created from it.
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
        private val shapeDefaults = ImageShapeDefaults()
    }
}
