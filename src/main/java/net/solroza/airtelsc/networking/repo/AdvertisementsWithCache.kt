/*
 * Runs the advertisements request once and turns its Retrofit response, or any thrown exception,
 * into an ApiResponse. It then stores that result's response value in ApiManager under the
 * supplied mutex and returns the result. Request errors are never rethrown: HTTP failures carry
 * the parsed reason and status code, and exceptions go through mapToApiError. The mutex comes from
 * the caller, so callers sharing one Mutex serialize their cache writes.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.mapToApiError
import net.solroza.airtelsc.extension.parse
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.advertisements.RobiAdvertisements
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

class AdvertisementsWithCache(
    private val repository: BaseRepository,
    private val apiResponse: suspend () -> Response<RobiAdvertisements>,
    private val mutex: Mutex
) {

    suspend operator fun invoke(): ApiResponse<RobiAdvertisements> {

        val request = AdvertisementsApiCall(apiResponse)

        val response: ApiResponse<RobiAdvertisements> = try {
            val response = request.invoke()

            // isSuccessful covers status codes 200 to 299, but body() can still be null here, and
            // that null is what gets cached.
            if (response.isSuccessful) {

                ApiResponse(isSuccess = true, response = response.body())

            } else {

                // The safe call and safe cast leave failedResponse null when there is no error
                // body or the parsed value is not a FailedResponseModel.
                val failedResponse = response.errorBody()?.parse(FailedResponseModel::class.java) as? FailedResponseModel

                // A non-null reason selects OTHERS and becomes the message; otherwise the result
                // is COMMON with an empty message. For example, a 400 whose body yields reason "x"
                // gives OTHERS, "x", 400.
                ApiResponse(
                    isSuccess = false,
                    error = if (failedResponse?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = failedResponse?.reason ?: "",
                    code = response.code()
                )

            }
        } catch (exception: Exception) {
            ApiResponse(isSuccess = false, error = exception.mapToApiError())
        }

        // Store the result in the cache while holding the lock
        mutex.withLock {
            // This runs on every path, including failures, so the cache is overwritten with
            // whatever response.response holds after this call.
            ApiManager.setAdvertisements(response.response)
        }

        return response

    }

}
