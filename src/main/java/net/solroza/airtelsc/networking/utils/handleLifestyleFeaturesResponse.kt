/*
 * Caches a successful lifestyle feature response in ApiManager.lifestyleFeatures and reports the
 * outcome through ApiManager.offerPurchaseCallback.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.lifestyle_features.FeaturesResponse
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

fun handleLifestyleFeaturesResponse(response: Response<FeaturesResponse>) {
    if (response.isSuccessful) {
        ApiManager.lifestyleFeatures = response.body()

        ApiManager.offerPurchaseCallback?.invoke(
            LiveDataModel(
                isSuccess = true,
                data = response.body()
            )
        )
    } else {
        // A non-success reply is reported as ApiError.COMMON, and the HTTP status code is not
        // passed on.
        ApiManager.offerPurchaseCallback?.invoke(
            LiveDataModel(
                false,
                ApiError.COMMON,
                ""
            )
        )
    }
}
