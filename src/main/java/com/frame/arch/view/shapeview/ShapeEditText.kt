/*
 * Gives an EditText a shape background built from XML attributes through a ShapeBuilder and the
 * drawable factory, optionally wrapped in a ripple. Unlike the other shape views, it keeps the
 * field focusable. The builder holds the state, and applyShape must run again for a replaced
 * builder to show.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import com.dormerex.musicplayer.mp3.audio.player.framework.R

import edittextshape.EditTextShapeDefaults

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

open class ShapeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {
    var gradientDrawable: GradientDrawable? = null
        private set
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeEditText)
        builder = ShapeBuilder(this, typedArray, shapeDefaults)
    }

    fun getBuilder(): ShapeBuilder = builder

    fun setBuilder(builder: ShapeBuilder) {
        this.builder = builder
        applyShape()
    }

    private val rippleEffect: RippleDrawable
        get() {
            // A colorPRESSEDState of 0 is replaced by default_ripple_color. Any other value, such
            // as 0x33000000, is used as the single colour for every state.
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
        background = if (builder.isEnabledRippleEffect) rippleEffect else drawable

        //设置获取焦点
        this.isFocusable = true
        // Focus is forced on so the field can take keyboard input, and this overrides any XML
        // focus setting.
        this.isFocusableInTouchMode = true
    }

    companion object {
        private val shapeDefaults = EditTextShapeDefaults()
    }
}
