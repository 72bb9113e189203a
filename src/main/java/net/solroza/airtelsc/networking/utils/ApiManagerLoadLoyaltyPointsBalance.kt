/*
 * Handles a loyalty balance response that has already been received. On success it caches the body
 * and passes the cached value to the callback; on failure it passes only the HTTP status code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.lms_points.LoyaltyPointBalanceModel
import retrofit2.Response

internal fun ApiManager.handleLoyaltyPointsBalance(response: Response<LoyaltyPointBalanceModel>) {
    if (response.isSuccessful) {
        setLoyaltyPointBalance(response.body())
        loyaltyPointsCallback?.invoke(LiveDataModel(true, data = getLoyaltyPointBalance()))
    } else {
        loyaltyPointsCallback?.invoke(
            LiveDataModel(
                isSuccessful = false,
                statusCode = response.code()
            )
        )
    }
}
