/*
 * Wraps a suspending Retrofit popular-offers request as a function object whose invoke just runs
 * the given lambda.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.popular_offers.PopularOffersResponseModel
import retrofit2.Response

internal class PopularOffersApiCall(private val apiResponse : suspend () -> Response<PopularOffersResponseModel>) :
    suspend () -> Response<PopularOffersResponseModel> {

    override suspend fun invoke() = apiResponse.invoke()
}
