/*
 * Saves a successful subscribed-plans body in ApiManager and sends it to the callback; otherwise
 * the callback gets a failure carrying the HTTP status code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import retrofit2.Response

internal fun handleSubscribedPlansResponse(response: Response<SubscribedPlanResponseModel>) {
    if (response.isSuccessful) {
        ApiManager.setSubscribedPlan(response.body())

        // The plan is read back from ApiManager rather than taken from the response.
        ApiManager.getSubscribedPlansCallback()?.invoke(
            LiveDataModel(true, null, null, ApiManager.getSubscribedPlan())
        )
    } else {
        ApiManager.getSubscribedPlansCallback()?.invoke(
            LiveDataModel(success = false, errorCode = response.code())
        )
    }
}
