/*
 * Calls the supplied suspending request and hands back its Retrofit Response as is, without error
 * mapping.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.CurrentPostpaidBill
import retrofit2.Response

suspend fun postpaidBillRequest(
    apiResponse: suspend () -> Response<CurrentPostpaidBill>
): Response<CurrentPostpaidBill> = apiResponse()
