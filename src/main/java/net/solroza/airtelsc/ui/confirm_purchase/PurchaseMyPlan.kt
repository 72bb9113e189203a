/*
 * Sends a plan purchase request and posts the result to planPurchaseLiveData: success with the
 * response body, or an error carrying the server's reason. Being suspend, it must run inside a
 * coroutine.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.extension.ResponseBodyParser
import net.solroza.airtelsc.model.FailedResponseModel
import net.solroza.airtelsc.model.my_plan_new.BuyMyPlanResponse
import net.solroza.airtelsc.model.network_response.Resource

internal suspend fun ConfirmPurchaseViewModel.purchaseMyPlanRequest(planPurchaseKey : String, totalPrice : String) {

    try {

        val response = ApiClient.apiService().purchaseMyPlanV3(planPurchaseKey, totalPrice)

        if( response.isSuccessful ) {
            planPurchaseLiveData.postValue(
                Resource.success(response.body() as BuyMyPlanResponse)
            )
            return
        }

        // An error body that cannot be parsed, or has no reason, yields an empty message.
        val reason = (response.errorBody()?.let {
            ResponseBodyParser.parseBody(it, FailedResponseModel::class.java)
        } as? FailedResponseModel)?.reason ?: ""

        planPurchaseLiveData.postValue(
            Resource.error(null, reason)
        )

    } catch (throwable: Exception) {
        // Any thrown exception, including a null success body failing the cast, posts an error
        // with an empty message.
        planPurchaseLiveData.postValue(
            Resource.error(null, "")
        )
    }

}
