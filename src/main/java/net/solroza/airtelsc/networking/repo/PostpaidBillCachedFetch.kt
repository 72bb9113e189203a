/*
 * Fetches the current postpaid bill, wraps success, HTTP error or exception in an ApiResponse and
 * stores the result in ApiManager under the supplied Mutex. Only the cache update runs inside the
 * lock; the network call does not, so serialization depends on callers sharing one Mutex.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CurrentPostpaidBill
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

suspend fun BaseRepository.fetchPostpaidBillCached(
    apiResponse: suspend () -> Response<CurrentPostpaidBill>,
    mutex: Mutex
): ApiResponse<CurrentPostpaidBill> {
    // The whole request and error-body parsing sit in this try, so exceptions become an
    // ApiResponse with an ErrorMapper code rather than propagating.
    val apiCallResponse = try {
        val response = apiResponse()

        if (response.isSuccessful) {
            ApiResponse(
                isOK = true,
                response = response.body()
            )
        } else {
            val error =
                response.errorBody()?.let { ResponseBodyParser.parseBody(it, FailedResponseModel::class.java) } as? FailedResponseModel

            // For example, an error body whose reason is non-null gives OTHERS with that reason;
            // with no usable reason the error is COMMON and reason is empty.
            ApiResponse(
                isOK = false,
                apiError = if (error?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                reason = error?.reason ?: "",
                httpCode = response.code()
            )
        }
    } catch (e: Exception) {
        ApiResponse(isOK = false, apiError = ErrorMapper.toApiError(e))
    }

    // Store the result in the shared cache while holding the lock
    mutex.withLock { ApiManager.setCurrentPostpaidBill(apiCallResponse.response) }

    return apiCallResponse
}
