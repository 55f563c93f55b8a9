package app.find.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.music.data.NewsInfoEntity
import app.ui.base.StatusViewModel
import kotlinx.coroutines.launch

/**
 * View model of the news reader: the recommended news shown under the article, fetched (by
 * RecommendListFetcher) from the
 * server for the ids of the news already read.
 */
class NewsWebViewModel : StatusViewModel() {

    /** The last fetched recommendations; a failed fetch leaves it as it was. */
    val recommendList = MutableLiveData<ArrayList<NewsInfoEntity?>?>()

    /** The recommendations, as the screen observes them. */
    val recommendNews: LiveData<ArrayList<NewsInfoEntity?>?>
        get() = recommendList

    /** The list events the screen hands to its UiEventHandler. */
    val uiEvent: LiveData<ArrayList<NewsInfoEntity?>?>
        get() = recommendList

    /** Shows or hides the loading state, with an optional message. */
    fun setLoadingState(text: String?, loading: Boolean) = showMessage(text, loading)

    /** Fetches the news recommended after the given news ids. */
    fun loadRecommendList(filterList: List<String>) {
        viewModelScope.launch {
            fetchRecommendList(filterList, this@NewsWebViewModel)
        }
    }
}
