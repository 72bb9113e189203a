/*
 * Runs the popular-offers request, turns its HTTP outcome or any thrown exception into an
 * ApiResponse, and stores that result's response in ApiManager's popular offers before returning
 * it. The request goes through PopularOffersApiCall, and the cache write is serialized by a
 * caller-supplied Mutex, so blocks sharing it don't write at the same time.
 */
package net.solroza.airtelsc.networking.repo

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.ApiResponse
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import net.solroza.airtelsc.networking.utils.ApiManager
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

internal class PopularOffersCacheBlock(
    private val repository : BaseRepository,
    private val apiResponse : suspend () -> Response<PopularOffersResponseModel>,
    private val mutex : Mutex
) : suspend (CoroutineScope) -> ApiResponse<PopularOffersResponseModel> {

    override suspend fun invoke(scope : CoroutineScope) : ApiResponse<PopularOffersResponseModel> {

        val apiCall =
            PopularOffersApiCall(apiResponse = apiResponse)

        // From here on apiResponse names this local result, not the constructor's request lambda,
        // which apiCall already captured above.
        val apiResponse = try {

            val response = apiCall.invoke()

            if (response.isSuccessful) {

                ApiResponse(
                    isSuccessful = true,
                    response = response.body()
                )

            } else {

                // A missing or unparsable error body, or one that isn't a FailedResponseModel,
                // leaves errorModel null, so the result becomes ApiError.COMMON while still
                // keeping the HTTP code.
                val errorModel =
                    response.errorBody()?.let { ResponseBodyParser.parse(it, FailedResponseModel::class.java) } as? FailedResponseModel

                ApiResponse(
                    isSuccessful = false,
                    result = if (errorModel?.reason == null) ApiError.COMMON else ApiError.OTHERS,
                    message = errorModel?.reason ?: "",
                    resultCode = response.code()
                )
            }

        } catch (exception : Exception) {
            ApiResponse(isSuccessful = false, result = ErrorMapper.mapException(exception))
        }

        mutex.withLock {
            ApiManager.setPopularOffers(apiResponse.response as PopularOffersResponseModel?)
        }

        return apiResponse
    }
}
