/*
 * Fetches the current prepaid balance through an injected suspending request, turns the outcome
 * into an ApiResponse, and stores that result's response in ApiManager before returning it. The
 * network call runs outside the lock. Only the cache write is done under the shared Mutex, so it
 * is serialized with any other code holding the same Mutex.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.CurrentPrepaidBalance
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

class PrepaidBillCacheLoader(
    private val repository: BaseRepository,
    private val apiResponse: suspend () -> Response<CurrentPrepaidBalance>,
    private val mutex: Mutex,
) : suspend (CoroutineScope) -> ApiResponse<CurrentPrepaidBalance> {

    override suspend fun invoke(coroutineScope: CoroutineScope): ApiResponse<CurrentPrepaidBalance> {

        // Every outcome, a thrown exception included, becomes an ApiResponse here, so the cache
        // write below runs on success and failure alike.
        val responseData = try {
            val response = apiResponse()

            if (response.isSuccessful) {
                ApiResponse<CurrentPrepaidBalance>(
                    true,
                    response = response.body()
                )
            } else {

                // A missing error body, or one that does not parse as FailedResponseModel, leaves
                // failedResponse null.
                val failedResponse = response.errorBody()?.let {
                    ResponseBodyParser.parse(it, FailedResponseModel::class.java)
                } as? FailedResponseModel

                // Example: a 404 whose body has reason "Not found" gives OTHERS, error "Not found"
                // and statusCode 404. With no reason it gives COMMON and an empty error.
                ApiResponse<CurrentPrepaidBalance>(
                    false,
                    applicationError =
                    if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    error = failedResponse?.reason ?: "",
                    statusCode = response.code()
                )
            }

        } catch (error: Exception) {
            // ErrorMapper.map picks the application error for the exception, and no status code or
            // message is passed on this path.
            ApiResponse<CurrentPrepaidBalance>(
                false,
                applicationError = ErrorMapper.map(error)
            )
        }

        // Cache the loaded balance while holding the lock
        mutex.withLock { ApiManager.setPrepaidBalance(responseData.response) }

        return responseData
    }

}
