/*
 * Delegates straight to the supplied suspend call, returning its Retrofit response with no
 * mapping, cache write or lock.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import retrofit2.Response

class LoyaltyPointBalanceRequestWrapper(
    private val apiResponse: suspend () -> Response<LoyaltyPointBalanceModel>
) {
    suspend operator fun invoke(): Response<LoyaltyPointBalanceModel> {
        return apiResponse.invoke()
    }
}
