/*
 * Invoking this open wrapper runs the supplied suspending call and returns its subscribed-plan
 * Retrofit response.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import retrofit2.Response

open class SubscribedPlansFetch(
    private val apiResponse: suspend () -> Response<SubscribedPlanResponseModel>
) {
    open suspend operator fun invoke() = apiResponse()
}
