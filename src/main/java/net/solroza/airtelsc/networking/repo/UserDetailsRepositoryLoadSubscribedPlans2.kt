/*
 * Invokes the supplied suspending request once and returns its raw retrofit Response unchanged,
 * without checking status.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.SubscribedPlanResponseModel
import retrofit2.Response

suspend fun fetchSubscribedPlansResponse(
    apiResponse: suspend () -> Response<SubscribedPlanResponseModel>
): Response<SubscribedPlanResponseModel> = apiResponse()
