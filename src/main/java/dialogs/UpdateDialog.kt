package dialogs

import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import app.ui.dialog2.BaseBottomSheetDialog
import ui.binding.ScrollableTextCardBinding

/**
 * The update sheet UpdateHelper shows: title, version and release notes, an "update" button
 * (actionView) and a "later" button (titleView, hidden for a forced update).
 * [onDownloadUpdate] runs on "update", [onClose] on "later", [onDismiss] whenever the sheet closes.
 * While [dismissible] is false the "update" button leaves the sheet open.
 */
class UpdateDialog(
    activity: FragmentActivity,
    bindingFactory: (LayoutInflater) -> ScrollableTextCardBinding,
) : BaseBottomSheetDialog<ScrollableTextCardBinding>(activity, bindingFactory) {

    @JvmField
    var dismissible: Boolean = true

    @JvmField
    var onDownloadUpdate: Function0<*>? = null

    @JvmField
    var onClose: Function0<*>? = null

    @JvmField
    var onDismiss: Function0<*>? = null

    fun getBinding(): ScrollableTextCardBinding = mViewBind

    override fun setupViews() {
        mViewBind.actionView.setOnClickListener {
            onDownloadUpdate?.invoke()
            if (dismissible) {
                dismiss()
            }
        }
        mViewBind.titleView.setOnClickListener {
            onClose?.invoke()
            dismiss()
        }
        setOnDismissListener { onDismiss?.invoke() }
    }

    override fun bindData() {}
}
