/*
 * Runs the supplied request through fetchSubscribedPlansResponse and turns its retrofit Response,
 * or any thrown exception, into an ApiResponse. It then passes the response body to
 * ApiManager.cacheSubscribedPlans while holding the given mutex, and returns the ApiResponse.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

suspend fun loadSubscribedPlansWithCache(
    repository: BaseRepository,
    apiResponse: suspend () -> Response<SubscribedPlanResponseModel>,
    subscribedPlansMutex: Mutex
): ApiResponse<SubscribedPlanResponseModel> {
    val response: ApiResponse<SubscribedPlanResponseModel> = try {
        val remoteResult = fetchSubscribedPlansResponse(apiResponse)
        if (remoteResult.isSuccessful) {
            ApiResponse(true, response = remoteResult.body())
        } else {
            val raw = remoteResult.errorBody()
            // A missing error body, or one that does not parse into FailedResponseModel, leaves
            // errorResponse null.
            val errorResponse = if (raw != null) {
                ResponseBodyParser.parse(raw, FailedResponseModel::class.java)
            } else {
                null
            } as? FailedResponseModel
            // With no reason, the error is ApiError.COMMON with an empty message; otherwise it is
            // OTHERS carrying the reason. The HTTP code is kept in both cases.
            ApiResponse(
                false,
                if (errorResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                errorResponse?.reason ?: "",
                null,
                remoteResult.code()
            )
        }
    } catch (e: Exception) {
        // Exceptions from the request or from parsing the error body end up here, with no HTTP
        // code.
        ApiResponse(false, ErrorMapper.fromException(e))
    }

    // The result is cached while holding the mutex
    subscribedPlansMutex.lock(null)
    // The finally block releases the mutex even if caching throws. Because let runs on the
    // nullable body, a failed call passes null to the cache.
    try {
        (response.response as SubscribedPlanResponseModel?).let { ApiManager.cacheSubscribedPlans(it) }
    } finally {
        subscribedPlansMutex.unlock(null)
    }

    return response
}
