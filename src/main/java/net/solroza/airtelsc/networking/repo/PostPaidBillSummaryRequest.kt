/*
 * Invokes the given suspending request and returns its raw Retrofit Response unchanged, with no
 * error mapping.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.BillHistoryModel
import retrofit2.Response

suspend fun postPaidBillSummaryRequest(
    apiResponse: suspend () -> Response<BillHistoryModel>
): Response<BillHistoryModel> = apiResponse()
