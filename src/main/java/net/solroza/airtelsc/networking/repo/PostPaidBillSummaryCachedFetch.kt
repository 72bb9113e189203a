/*
 * Runs a bill-history request, turns its outcome into an ApiResponse, then writes that result into
 * ApiManager's bill-history cache under a Mutex the caller supplies. The lock is held only for the
 * cache write and not for the request, so callers that should not overwrite each other must pass
 * the same Mutex.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.BillHistoryModel
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

suspend fun BaseRepository.fetchPostPaidBillSummaryCached(
    apiResponse: suspend () -> Response<BillHistoryModel>,
    mutex: Mutex
): ApiResponse<BillHistoryModel> {
    // Exceptions thrown by the call or by parsing the error body are caught below and mapped by
    // ErrorMapper, so this returns instead of throwing, with no httpCode set.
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
    mutex.withLock {
        ApiManager.setBillHistory(apiCallResponse.response)
    }

    return apiCallResponse
}
