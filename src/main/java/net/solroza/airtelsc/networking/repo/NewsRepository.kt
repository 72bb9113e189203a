/*
 * Returns the news list as an ApiResponse, serving the ApiManager cache unless a refresh is forced
 * or nothing is cached. A cache miss or forced refresh runs fetchNews in the repository's
 * coroutine scope. fetchNews calls the Retrofit service and turns a success, an HTTP error or an
 * exception into an ApiResponse. It then writes that response's payload to the cache under the
 * "news_list" mutex, and cache reads wait on that mutex too.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CommonRepoParams
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.networking.services.NewsApiService
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError

import retrofit2.Response

class NewsRepository(private val coroutineScope: CoroutineScope, commonRepoParams: CommonRepoParams) :
    BaseRepository(commonRepoParams) {
    /**
     * The Retrofit service is built from authRetrofit on first use, not when the repository is
     * constructed.
     */
    private val apiService by lazy { repoParams().authRetrofit.create(NewsApiService::class.java) }

    suspend fun loadNewsList(forceRefresh: Boolean = false): ApiResponse<NewsResponse> {
        val apiCall = suspend { apiService.newsList() }
        val mutex = getMutex("news_list")
        val cached = ApiManager.getNews()

        // With forceRefresh true the network is used even when a cached list exists.
        if (forceRefresh || cached == null) {
            // Fetch in the repository scope; fall back to the caller's coroutine if no result comes back
            val deferredResult = coroutineScope.async { fetchNews(mutex, apiCall) }
            deferredResult.await().let {
                if (it != null) return it
            }
            return fetchNews(mutex, apiCall)
        }

        mutex.withLock(owner = null) {
            return ApiResponse.success(cached)
        }
    }

    private suspend fun fetchNews(
        mutex: Mutex,
        apiCall: suspend () -> Response<NewsResponse>
    ): ApiResponse<NewsResponse> {
        val apiResponse: ApiResponse<NewsResponse> = try {
            val response = apiCall.invoke()
            if (response.isSuccessful) {
                ApiResponse(status = true, response = response.body())
            } else {
                // The error body is parsed as FailedResponseModel; a missing body or a parse
                // result of another type leaves failedResponse null.
                val failedResponse = response.errorBody()
                    ?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                // With no reason the error is COMMON and reason becomes ""; with a reason it is
                // OTHERS and the text is passed on together with the HTTP status code.
                val errorType = if (failedResponse?.reason == null) {
                    ApiError.COMMON
                } else {
                    ApiError.OTHERS
                }

                ApiResponse(
                    status = false,
                    errorType = errorType,
                    reason = failedResponse?.reason ?: "",
                    responseCode = response.code()
                )
            }
        } catch (exception: Exception) {
            // Any exception thrown by the call becomes a failed response whose error type is
            // chosen by ErrorMapper.
            ApiResponse(status = false, errorType = ErrorMapper.toApiError(exception))
        }

        // The cache is written after every outcome, failures included, while holding the mutex so
        // the locked read in loadNewsList does not overlap this write.
        mutex.withLock(owner = null) {
            ApiManager.setNews(apiResponse.response)
        }

        return apiResponse
    }

}
