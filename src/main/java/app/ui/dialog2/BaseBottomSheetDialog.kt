/*
 * Serves as a base for bottom-sheet dialogs built from a view binding. The init block inflates the
 * binding, sets it as content, sizes the sheet and installs an insets listener. The first onCreate
 * then runs setupViews, bindData and onPostInit in that order. show and dismiss do nothing once
 * the activity is destroyed or finishing; otherwise show registers a weak reference in
 * AppStateHolder.holder.dialogs and dismiss unregisters it before closing, and each runs its
 * optional callback.
 */
package app.ui.dialog2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.core.view.ViewCompat
import java.lang.ref.WeakReference
import java.util.Stack
import state.AppStateHolder
import com.blankj.utilcode.util.ScreenUtils
import insets.SystemBarsInsetsListener
import androidx.viewbinding.ViewBinding

abstract class BaseBottomSheetDialog<B: ViewBinding> (val activity: FragmentActivity, val bindingFactory: (LayoutInflater) -> B, style: Int = 2132017461) :
    BottomSheetDialog(activity, style) {

    /**
     * Set in the init block; if the binding factory throws there, it stays uninitialized and
     * reading it throws.
     */
    lateinit var mViewBind: B

    /** With the default sheet style, for Java subclasses (which can't use the default argument). */
    constructor(activity: FragmentActivity, bindingFactory: (LayoutInflater) -> B) : this(activity, bindingFactory, 2132017461)

    /** The binding (getBinding() from Java). */
    val binding: B
        get() = mViewBind

    var onShowCallback: (() -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    abstract fun setupViews()
    abstract fun bindData()
//    onPostInit: Method to be overridden by subclasses, useful when we wanna do actions on dialog after it is properly created
    open fun onPostInit() {}

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An exception in any step is printed and skips the steps after it; it is not rethrown.
        try {
            setupViews()
            bindData()
            onPostInit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    /**
     * This base init runs before any subclass property is initialized, so the binding factory and
     * any onSheetReady override called from here cannot rely on subclass fields.
     */
    init {
        try {
            mViewBind = bindingFactory.invoke(this.layoutInflater)
            setContentView(mViewBind.root)

            setSheetSize(ScreenUtils.getScreenWidth(), -2, BottomSheetBehavior.STATE_COLLAPSED)
            ViewCompat.setOnApplyWindowInsetsListener(mViewBind.root, SystemBarsInsetsListener(false, false))

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun show() {

        if (activity.isDestroyed || activity.isFinishing)
            return

        super.show()

        val holder = AppStateHolder.holder
        if (holder.dialogs == null) {
            holder.dialogs = Stack()
        }
        // Only a weak reference is kept, so the shared stack does not by itself keep the dialog
        // alive.
        holder.dialogs!!.add(WeakReference(this))

        onShowCallback?.invoke()

    }

    final override fun dismiss() {

        if (activity.isDestroyed || activity.isFinishing)
            return

        // The dismiss callback runs before unregistering and closing, while the dialog is still
        // showing.
        onDismissCallback?.invoke()

        AppStateHolder.holder.unregister(this)

        super.dismiss()

    }

    fun setSheetSize(width: Int, height: Int, state: Int) {
        val sheet = findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)

        // If the sheet container is missing, the size, state and onSheetReady steps are skipped,
        // but the window animation is still set.
        sheet?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
            it.requestLayout()

            val behavior = BottomSheetBehavior.from(it)
            behavior.setState(state)

            onSheetReady(it, behavior)
        }

//        Anim

        window?.setWindowAnimations(2132017464)

    }

    // This method allows subclasses to customize the sheet once its size and state are set
    open fun onSheetReady(sheet: View, behavior: BottomSheetBehavior<*>) {}


}
