package app.find.vm

import androidx.lifecycle.MutableLiveData
import app.music.data.CommentEntity
import app.music.data.MusicInfo
import app.ui.base.StatusViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * View model of a song's comment page: the song's id, the page being loaded (from 1), and what
 * fetchCommentList (CommentListFetcher) delivers for it - the comments, the song's info and
 * whether that page was the last.
 */
class CommentDetailViewModel : StatusViewModel() {
    var musicId: String? = null

    /** The page to load next; 1 starts over. */
    var page = 1

    /** The same page number, as the request writes it. */
    var pageNo: Int
        get() = page
        set(value) {
            page = value
        }

    val commentList = MutableLiveData<List<CommentEntity?>>()
    val musicInfoLiveData = MutableLiveData<MusicInfo?>()

    /** The number of comments shown; the page watches it. */
    val commentCount = MutableLiveData<Int>()

    /** Set when the server's next page is the page just loaded. */
    var isLastPage = false

    /** No further page to load, as the scroll listener asks it. */
    val noMoreData: Boolean
        get() = isLastPage

    /** Shows or hides the loading state, with an optional message. */
    fun setLoadingState(message: String?, loading: Boolean) = showMessage(message, loading)
}

/**
 * The comment page's load as a coroutine block for viewModelScope.launch: fetches the view
 * model's current page (fetchCommentList), with message as the loading text.
 */
class CommentListFetcher(
    private val viewModel: CommentDetailViewModel,
    private val message: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fetchCommentList(viewModel, message)
    }
}
