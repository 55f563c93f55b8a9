/*
 * Requests recommended news with the given filter list and publishes the items to the view model
 * as a new ArrayList.
 */
package app.find.vm

import app.http.ApiException2
import di.services.ServiceLocator

suspend fun fetchRecommendList(
        filterList: List<String>?,
        viewModel: NewsWebViewModel
    ) {
        val req = HashMap<String?, Any?>().apply {
            put("filter_list", filterList)
        }
        
        val result = runCatching {
            val response = ServiceLocator.thirdService.getRecommendNewsList(req)
            response.data.takeIf { response.code == 0 } ?: throw ApiException2(response.message, null)
        }
        
        result.onSuccess { data ->
            viewModel.recommendList.value = data.items?.let { ArrayList(it) }
        }
        
        result.onFailure {
            // Failure only clears the loading state; recommendList keeps its last value.
            viewModel.setLoadingState(null, false)
        }
    }
