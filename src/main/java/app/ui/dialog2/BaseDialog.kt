/*
 * Serves as a base for dialogs built from a view binding, in the same order as the bottom-sheet
 * base: the init block inflates the binding and sets it as content, then onCreate runs setupViews,
 * bindData and onPostInit. show registers a weak reference in AppStateHolder.holder.dialogs and
 * dismiss unregisters it, and both do nothing once the activity is destroyed or finishing. The
 * companion's applyWindowLayout sets the window width, gravity and animation.
 */
package app.ui.dialog2

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.appcompat.app.AppCompatDialog
import java.lang.ref.WeakReference
import java.util.Stack
import state.AppStateHolder
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<B: ViewBinding> (val activity: FragmentActivity, val bindingFactory: (LayoutInflater) -> B, style: Int) :
    AppCompatDialog(activity, style) {

    lateinit var mViewBind: B

    /** The binding (getBinding() from Java). */
    val binding: B
        get() = mViewBind


    abstract fun setupViews()
    abstract fun bindData()
//    onPostInit: Method to be overridden by subclasses, useful when we wanna do actions on dialog after it is properly created
    open fun onPostInit() {}

    public final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Exceptions from these steps, and from inflation in init, are caught and not rethrown, so
        // a failing step leaves the later steps unrun without any log.
        try {
            setupViews()
            bindData()
            onPostInit()
        } catch (e: Exception) {
            e.toString()
        }
    }

    init {
        try {
            mViewBind = bindingFactory.invoke(this.layoutInflater)
            setContentView(mViewBind.root)

        } catch (e: Exception) {
            e.toString()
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
        holder.dialogs!!.add(WeakReference(this))
    }

    /**
     * Unlike the bottom-sheet base, this dismiss is open and runs no callback.
     */
    override fun dismiss() {

        if (activity.isDestroyed || activity.isFinishing)
            return

        AppStateHolder.holder.unregister(this)

        super.dismiss()

    }


    companion object {
        // Bit 1 of flags selects the default width, bit 4 the default gravity
        @JvmStatic
        fun BaseDialog<*>.applyWindowLayout(width: Int, gravity: Int, flags: Int) {
            // For example, flags 5 gives width -1 and CENTER gravity, so neither animation is set;
            // flags 0 with Gravity.BOTTOM keeps the given width and applies the bottom animation.
            val finalWidth = if (flags and 1 != 0) -1 else width
            val finalGravity = if (flags and 4 != 0) Gravity.CENTER else gravity

            window?.apply {
                attributes = attributes.apply {
                    this.width = finalWidth
                    // Height is always wrap content, whatever the flags.
                    this.height = WindowManager.LayoutParams.WRAP_CONTENT
                    this.gravity = finalGravity
                }

                when (finalGravity) {
                    Gravity.TOP -> setWindowAnimations(2132018018)
                    Gravity.BOTTOM -> setWindowAnimations(2132017464)
                }
            }
        }
    }

}
