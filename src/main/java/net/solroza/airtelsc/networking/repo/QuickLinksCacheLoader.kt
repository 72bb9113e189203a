/*
 * Loads quick links through an injected suspending request and folds success, HTTP failure or a
 * thrown exception into a single ApiResponse. It then writes that result's response into
 * ApiManager while holding the supplied Mutex, and returns the same ApiResponse. The request runs
 * before the lock is taken, so the lock is held only for the cache update.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.quick_link_model.QuickLinkModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

class QuickLinksCacheLoader(
    private val repository: BaseRepository,
    private val apiResponse: suspend () -> Response<QuickLinkModel>,
    private val mutex: Mutex,

    ) : suspend (CoroutineScope) -> ApiResponse<QuickLinkModel> {
    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResponse<QuickLinkModel> {
        // The try expression yields the ApiResponse on every path, which keeps the cache update
        // below unconditional.
        val responseData = try {
            val response = apiResponse()
            if (response.isSuccessful) {
                ApiResponse<QuickLinkModel>(
                    true,
                    response = response.body()
                )
            } else {
                // The safe cast turns an absent or non-matching parsed body into null.
                val failedResponse = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel
                // A reason in the error body selects OTHERS and is copied into error. Without one,
                // COMMON and "" are used, e.g. HTTP 500 with an empty body gives COMMON, "" and
                // 500.
                ApiResponse<QuickLinkModel>(
                    false,
                    applicationError =
                    if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    error = failedResponse?.reason ?: "",
                    statusCode = response.code()
                )
            }
        } catch (error: Exception) {
            // Exceptions from the request or the parsing land here and are mapped by ErrorMapper.
            ApiResponse<QuickLinkModel>(
                false,
                applicationError = ErrorMapper.map(error)
            )
        }
        // Cache the loaded quick links while holding the lock
        mutex.withLock { ApiManager.setQuickLinks(responseData.response) }
        return responseData
    }

}
