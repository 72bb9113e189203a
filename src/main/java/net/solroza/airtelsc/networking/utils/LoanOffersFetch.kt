/*
 * Fetches loan offers, caches a successful body in ApiManager.loanResponse, and reports success,
 * HTTP error or exception through loanOffersCallback, which is skipped when it is null.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

suspend fun loanOffersFetch() {
    try {
        val client = ApiClient.apiService().fetchLoanOffers()
        if (client.isSuccessful) {
            ApiManager.loanResponse = client.body()
            ApiManager.loanOffersCallback?.invoke(LiveDataModel(success = true, data = ApiManager.loanResponse))
        } else {
            ApiManager.loanOffersCallback?.invoke(LiveDataModel(false, null, ErrorMapper.fromErrorBody(client.errorBody()), responseCode = client.code()))
        }
    } catch (ex: Exception) {
        ApiManager.loanOffersCallback?.invoke(LiveDataModel(false, ErrorMapper.fromException(ex)))
    } finally {
        // Cleared on every path, including after an exception, while loanOffersCallback stays
        // registered for later calls.
        ApiManager.loanLoading = false
    }
}
