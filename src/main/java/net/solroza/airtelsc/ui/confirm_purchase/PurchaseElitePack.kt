/*
 * Buys an elite pack by id and publishes the outcome on the view model's elite purchase live data,
 * with no referral or booster options.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.network_response.Resource

internal suspend fun ConfirmPurchaseViewModel.purchaseElitePackRequest(packId: String) {

    try {

        val response = ApiClient.instance.apiService().purchaseRobiEliteOffer(packId)

        when {

            response.isSuccessful -> {

                elitePackPurchaseLiveData.value = Resource.success(response.body())
            }

            else -> {

                // Non-success responses carry a message mapped from the error body.
                val errorMessage = ErrorMapper.toErrorMessage(response.errorBody())
                elitePackPurchaseLiveData.value = Resource.error(data = null, msg = errorMessage)
            }
        }
    } catch (e: Exception) {

        // A thrown exception yields an error resource with an empty message rather than localized
        // text.
        elitePackPurchaseLiveData.value = Resource.error(data = null, msg = "")
        e.printStackTrace()
    }

}
