/*
 * Fetches one comment page for the view model's music id and page number and publishes it; the
 * loading state turned on at the start is turned off on both outcomes.
 */
package app.find.vm

import app.http.ApiException2
import com.google.gson.JsonObject
import di.services.ServiceLocator

suspend fun fetchCommentList(viewModel: CommentDetailViewModel, adContainer: String? = null) {
        viewModel.setLoadingState(adContainer, true)
        val req = JsonObject().apply {
            addProperty("music_id", viewModel.musicId)
            addProperty("page_no", viewModel.pageNo)
        }
        
        val result = runCatching {
            val response = ServiceLocator.thirdService.getCommentList(req)
            // A nonzero code becomes an ApiException2, so it reaches onFailure just like a network
            // error.
            response.data.takeIf { response.code == 0 } ?: throw ApiException2(response.message, null)
        }
        
        result.onSuccess { data ->
            viewModel.setLoadingState(null, false)
            viewModel.commentList.value = data.list.orEmpty()
            viewModel.musicInfoLiveData.value = data.musicInfo
            // The server repeating the current page number as the next page marks the end of the
            // list.
            viewModel.isLastPage = data.nextPageNo == viewModel.pageNo
        }
        
        result.onFailure {
            viewModel.setLoadingState(null, false)
            viewModel.commentList.value = emptyList()
        }
    }
