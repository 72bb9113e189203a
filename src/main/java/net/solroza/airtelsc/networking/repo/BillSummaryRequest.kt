/*
 * Wraps a suspend lambda for the bill history request; invoking the instance returns its Retrofit
 * response unchanged.
 */
package net.solroza.airtelsc.networking.repo

import net.solroza.airtelsc.model.BillHistoryModel
import retrofit2.Response

class BillSummaryRequest(
    private val apiResponse: suspend () -> Response<BillHistoryModel>
) {
    suspend operator fun invoke(): Response<BillHistoryModel> = apiResponse.invoke()
}
