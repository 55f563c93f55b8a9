package app.search

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import app.controller.base.BaseControllerActivity
import app.home.SearchFragment
import app.ui.base.StatusViewModel
import com.dormerex.musicplayer.mp3.audio.player.R

/**
 * Song search opened from the playlist page's search bar. It hosts the same SearchFragment as
 * the home pager's search tab; being a BaseControllerActivity, songs picked there play through
 * the shared media controller.
 */
class SearchActivity : BaseControllerActivity<StatusViewModel, SearchActivity.SearchBinding>() {

    class SearchBinding(val rootView: FrameLayout) : ViewBinding {
        override fun getRoot(): View = rootView
    }

    override fun getPageName(): String = "search"

    override fun createViewBinding(): SearchBinding {
        val view = layoutInflater.inflate(R.layout.activity_search, null, false)
        return SearchBinding(view as FrameLayout)
    }

    override fun initViews() {
        // A recreated activity gets its fragment back from the fragment manager.
        if (supportFragmentManager.findFragmentById(R.id.search_container) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.search_container, SearchFragment())
                .commit()
        }
    }

    override fun initData() {}
}
