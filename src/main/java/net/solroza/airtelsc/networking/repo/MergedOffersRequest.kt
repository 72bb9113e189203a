/*
 * Holds a suspend lambda for merged offers; invoking the instance runs that lambda and returns its
 * Retrofit response as is.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.MergedOfferResponseModel
import retrofit2.Response

class MergedOffersRequest(
    private val apiResponse: suspend () -> Response<MergedOfferResponseModel>
) {
    suspend operator fun invoke(): Response<MergedOfferResponseModel> = apiResponse.invoke()
}
