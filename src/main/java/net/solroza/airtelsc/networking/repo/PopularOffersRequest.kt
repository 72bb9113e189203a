/*
 * Runs the supplied suspend call and returns the raw Retrofit popular offers response. A thrown
 * exception reaches the caller.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import retrofit2.Response

class PopularOffersRequest(
    private val apiResponse: suspend () -> Response<PopularOffersResponseModel>
) {
    suspend operator fun invoke(): Response<PopularOffersResponseModel> {
        return apiResponse.invoke()
    }
}
