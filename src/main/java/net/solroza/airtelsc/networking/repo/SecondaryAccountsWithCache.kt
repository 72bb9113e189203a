/*
 * Fetches secondary accounts through a suspending request and turns the Retrofit result, or any
 * thrown exception, into an ApiResponse. Whatever the outcome, it stores that result's response
 * field in the ApiManager cache while holding the shared mutex, then returns the same ApiResponse.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

class SecondaryAccountsWithCache(
    private val repository: BaseRepository,
    private val apiResponse: suspend () -> Response<SecondaryAccount>,
    private val mutex: Mutex,
) {

    suspend fun load(): ApiResponse<SecondaryAccount> {

        // Both branches and the catch produce an ApiResponse, so the cache write below runs on
        // every path.
        val response = try {

            val response = SecondaryAccountsRequest(apiResponse).invoke()

            if (response.isSuccessful) {
                ApiResponse(
                    isSuccessful = true,
                    response = response.body()
                )
            } else {

                val errorResponse = response.errorBody()

                // The parser's output is cast with as?, so a result of another type becomes null,
                // just like a missing error body.
                val failedResponseModel = (if (errorResponse != null) {
                    ResponseBodyParser.parse(
                        errorResponse,
                        FailedResponseModel::class.java
                    )
                } else {
                    null
                }) as? FailedResponseModel

                // A parsed reason selects OTHERS and becomes the message; no reason selects COMMON
                // with an empty message.
                ApiResponse(
                    isSuccessful = false,
                    error = if (failedResponseModel?.reason == null) {
                        ApiError.COMMON
                    } else {
                        ApiError.OTHERS
                    },
                    errorMsg = failedResponseModel?.reason ?: "",
                    code = response.code()
                )
            }

        } catch (ex: Exception) {
            // Exceptions from the request or the parser land here and carry no HTTP code.
            ApiResponse(
                isSuccessful = false,
                error = ErrorMapper.toApiError(ex),
            )
        }

        //Saving response to cache
        mutex.withLock {
            // The lock serializes this write with any other code sharing this Mutex instance.
            ApiManager.setSecondaryAccounts(response.response)
        }

        return response

    }



}
