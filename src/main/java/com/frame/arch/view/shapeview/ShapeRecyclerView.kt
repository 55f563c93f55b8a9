/*
 * Applies a shape background to a RecyclerView. Construction reads ShapeRecyclerView attributes
 * into a ShapeBuilder. applyShape then has the factory build a GradientDrawable from it and sets
 * that, or a ripple around it, as the background. gradientDrawable exposes the plain shape
 * afterwards, and the view is left unfocusable.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import recyclershape.RecyclerShapeDefaults
import com.dormerex.musicplayer.mp3.audio.player.framework.R

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs, 0) {
    var gradientDrawable: GradientDrawable? = null
        private set
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRecyclerView)
        // The TypedArray is handed to the builder together with the class-wide
        // RecyclerShapeDefaults.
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
        // When isEnabledRippleEffect is false, the bare shape is the background and rippleEffect
        // is never read.
        background = if (builder.isEnabledRippleEffect) rippleEffect else drawable

        //设置不获取焦点
        this.isFocusable = false
        // This is applied on every call, so focus set in XML or in code before applyShape is reset
        // to false.
        this.isFocusableInTouchMode = false
    }

    companion object {
        private val shapeDefaults = RecyclerShapeDefaults()
    }
}
