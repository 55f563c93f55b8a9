/*
 * Fits a RadioGroup with a shape background. Its XML attributes fill a ShapeBuilder, and
 * applyShape turns the builder into a GradientDrawable via ShapeDrawableFactory, installs it or a
 * ripple over it, and turns focusability off. Calling setBuilder with a new builder redoes the
 * whole apply.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.widget.RadioGroup

import radioshape.RadioShapeDefaults
import com.dormerex.musicplayer.mp3.audio.player.framework.R

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeRadioGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : RadioGroup(context, attrs) {
    var gradientDrawable: GradientDrawable? = null
        private set
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeRadioGroup)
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
            // The single-colour ColorStateList makes the ripple the same colour in every state.
            // The shape supplies the content layer, and no mask is given.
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
        /**
         * One defaults object per class, shared by every ShapeRadioGroup built in the process.
         */
        private val shapeDefaults= RadioShapeDefaults()
    }
}
