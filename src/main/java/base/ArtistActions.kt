package base

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.ui.base.BaseViewBindingActivity
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * Base of the plain content screens (the news reader): a binding screen whose toolbar colour and
 * title come from [getToolbarColor] and [getTitleText], with typed accessors for the view model
 * and binding.
 */
abstract class ArtistActions<VM : StatusViewModel, VB : ViewBinding> : BaseViewBindingActivity<VM, VB>() {

    open fun getToolbarColor(): Int = getColor(R.color.white_default)

    open fun getTitleText(): String = ""

    override fun getPageName(): String = getString(R.string.page_name_main)

    fun viewModel(): VM = mViewModel

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewBinding> viewBinding(): T = mViewBind as T

    override fun onContentLayoutReady(contentFrame: FrameLayout) {
        contentFrame.findViewById<ImageView>(R.id.icon_back)
            ?.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        contentFrame.findViewById<TextView>(R.id.tv_center_main_toolbar_title)?.text = getTitleText()
        contentFrame.findViewById<android.view.View>(R.id.toolbar)?.setBackgroundColor(getToolbarColor())
    }
}
