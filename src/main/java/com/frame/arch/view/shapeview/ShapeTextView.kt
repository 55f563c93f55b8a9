/*
 * Puts a shape background behind an AppCompatTextView. The constructor reads ShapeTextView
 * attributes into a ShapeBuilder and applies it at once, and later setBuilder calls reapply. Each
 * apply builds a GradientDrawable through the factory singleton, keeps it in gradientDrawable, and
 * installs it directly or inside a ripple.
 */
package com.frame.arch.view.shapeview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import textshape.TextShapeDefaults
import com.dormerex.musicplayer.mp3.audio.player.framework.R

import shapebuilder.ShapeBuilder

import shapedrawable.ShapeDrawableFactory

class ShapeTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : AppCompatTextView(context, attrs, 0) {
    var gradientDrawable: GradientDrawable? = null
        private set
    /**
     * This must be set before applyShape runs, which is why init calls createAttr first.
     */
    private lateinit var builder: ShapeBuilder

    init {
        createAttr(attrs)
        applyShape()
    }

    private fun createAttr(attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTextView)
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
                // For example, a pressed colour of 0 gives default_ripple_color, while 0xFF2196F3
                // would be used unchanged.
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
        // The rippleEffect getter reads gradientDrawable, so this choice relies on the assignment
        // just above.
        background = if (builder.isEnabledRippleEffect) rippleEffect else drawable

        //设置不获取焦点
        this.isFocusable = false
        // This overrides any focusable setting from XML, since it runs after the superclass
        // constructor.
        this.isFocusableInTouchMode = false
    }

    companion object {
        private val shapeDefaults = TextShapeDefaults()
    }
}
