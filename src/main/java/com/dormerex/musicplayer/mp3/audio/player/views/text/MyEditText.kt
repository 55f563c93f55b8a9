/*
 * Builds a search input whose end icon switches between a placeholder and a clear button. Which
 * icon shows depends on whether the field has focus and holds text. The click, focus and
 * text-change listeners installed in init receive this view. The public setters only store the
 * caller's listeners in fields those helpers can reach. updateClearIcon keeps clearState in step
 * with the drawables, and onTouchEvent relies on that state to clear the text when a release lands
 * on the clear icon. Layout direction switches the icon order and the touch area.
 */
package com.dormerex.musicplayer.mp3.audio.player.views.text

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.frame.arch.view.shapeview.ShapeEditText
import com.dormerex.musicplayer.mp3.audio.player.R
import app.ui.edittext.EditTextClickListener
import app.ui.edittext.EditTextFocusListener
import app.ui.edittext.EditTextWatcher

class MyEditText(context: Context, attributeSet: AttributeSet) :
    ShapeEditText(context, attributeSet, 0) {
    /**
     * Holds the caller's listener; the listener actually set on the view is installed in init.
     */
    @JvmField var focusListener: OnFocusChangeListener? = null
    @JvmField var clickListener: OnClickListener? = null
    val placeholderIcon: Drawable? = context.getDrawable(R.mipmap.ic_search)
    var startIcon: Drawable? = null
    var clearIcon: Drawable? = null
    /**
     * Starts at 0, which matches neither 1 nor 2, so the first updateClearIcon call always sets
     * the drawables.
     */
    var clearState = STATE_NONE
    /**
     * Public field read by updateClearIcon; it is not updated anywhere in this class.
     */
    @JvmField var focused = false

    init {
        attributeSet?.let {
            val a = context.obtainStyledAttributes(attributeSet, R.styleable.attrSetFourth, 0, 0)
            // Prefers attribute index 2 and falls back to index 0. No icon is shown when neither
            // is set.
            startIcon = a.getResourceId(2, a.getResourceId(0, 0)).let { id -> if (id != 0) context.getDrawable(id) else null }
            // Prefers index 3, then index 1, then the built-in clear drawable.
            clearIcon = a.getResourceId(3, a.getResourceId(1, 0)).let { id -> if (id != 0) context.getDrawable(id) else context.getDrawable(R.drawable.edittext_clear) }
            a.recycle()
        }
        updateClearIcon()
        // Going through super puts these helpers on the view itself, instead of into the fields
        // the overrides below write.
        super.setOnClickListener(EditTextClickListener(this))
        super.setOnFocusChangeListener(EditTextFocusListener(this))
        addTextChangedListener(EditTextWatcher(this))
    }

    override fun setOnFocusChangeListener(l: OnFocusChangeListener?) {
        focusListener = l
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clickListener = l
    }



    fun dpToPx(dp: Float): Int {
        // The +0.5 rounds to the nearest pixel. For example, 10dp at density 2.625 gives 26.25 +
        // 0.5, which truncates to 26.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    fun isRtl(): Boolean {
        return context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
    }

    // 状态 2：显示清除按钮；状态 1：显示搜索图标
    fun updateClearIcon() {
        // Drawables and padding are only reset when the state actually changes, so repeated calls
        // in the same state do nothing.
        if (length() >= 1 && focused) {
            if (clearState != 2) {
                clearState = 2
                if (isRtl())
                    setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, clearIcon, null)
                else
                    setCompoundDrawablesRelativeWithIntrinsicBounds(startIcon, null, clearIcon, null)
                compoundDrawablePadding = dpToPx(10f)
            }
        } else {
            if (clearState != 1) {
                clearState = 1
                if (isRtl())
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        placeholderIcon,
                        null,
                        startIcon,
                        null
                    )
                else {
                    setCompoundDrawablesRelativeWithIntrinsicBounds(
                        startIcon, null, placeholderIcon, null
                    )
                }
                compoundDrawablePadding = dpToPx(5f)
            }
        }
    }




    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only a release while the clear icon is showing is checked for a hit.
        if (event.action == MotionEvent.ACTION_UP && clearState == 2) {
            val touchX = event.x.toInt()
            val touchY = event.y.toInt()
            val rect = Rect()
            val itemHeight = height
            val mid = itemHeight / 2
            // The hit area is 24dp tall, centred on the view's height.
            rect.top = mid - dpToPx(12f)
            rect.bottom = mid + dpToPx(12f)

            if (isRtl()) {
                rect.left = paddingEnd + dpToPx(10f)
                rect.right = rect.left + dpToPx(30f)
            } else {
                // For example, with width 300px, paddingEnd 20px and density 2, the area spans 210
                // to 270px.
                rect.right = width - paddingEnd - dpToPx(5f)
                rect.left = rect.right - dpToPx(30f)
            }
            if (rect.contains(touchX, touchY)) {
                // The event is still passed on, so normal text-view touch handling runs after
                // clearing.
                setText("")
            }

        }
        return super.onTouchEvent(event)
    }



    fun setOnEditTouchListener(l: EditTouchListener) {

    }

    interface EditTouchListener {


    }


    companion object {
        const val STATE_NONE = 0
    }
}
