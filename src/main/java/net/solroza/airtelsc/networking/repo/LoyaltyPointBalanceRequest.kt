/*
 * Invokes the supplied suspend call and returns the Retrofit balance response as is. Exceptions
 * propagate to the caller.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import retrofit2.Response

class LoyaltyPointBalanceRequest(
    private val apiResponse: suspend () -> Response<LoyaltyPointBalanceModel>
) {
    suspend operator fun invoke(): Response<LoyaltyPointBalanceModel> {
        return apiResponse.invoke()
    }
}
