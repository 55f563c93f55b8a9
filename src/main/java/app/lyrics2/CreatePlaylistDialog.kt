package app.lyrics2

import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.FragmentActivity
import app.common.RowMapper1
import app.init.ClickListenerFactory
import app.ui.ViewClicks
import ui.binding.ShapeEditBinding

/**
 * Asks for a new playlist's name. The binding comes from RowMapper1 kind 1 (shapeTextFirst is
 * the confirm button, shapeTextSecond cancel). Confirm goes through ClickListenerFactory type 3,
 * which dismisses the dialog and hands a non-empty name to [onNameEntered].
 */
class CreatePlaylistDialog(val activity: FragmentActivity) : AppCompatDialog(activity) {
    private val viewBinding: ShapeEditBinding =
        RowMapper1(1).invoke(LayoutInflater.from(activity)) as ShapeEditBinding

    var onNameEntered: ((String) -> Any?)? = null

    init {
        setContentView(viewBinding.root)
        ViewClicks.setOnClick(viewBinding.shapeTextFirst) { ClickListenerFactory(3, viewBinding, this).invoke(it) }
        ViewClicks.setOnClick(viewBinding.shapeTextSecond) { dismiss() }
    }

    fun getBinding(): ShapeEditBinding = viewBinding

    companion object {
        @JvmStatic
        fun setNameCallback(dialog: CreatePlaylistDialog, callback: (String) -> Any?) {
            dialog.onNameEntered = callback
        }
    }
}
