/*
 * Requests all secondary accounts from the API and hands any response to
 * handleSecondaryAccountsResponse on the main dispatcher. A thrown exception goes through the same
 * counter-based retry as an unsuccessful response, but once retries run out the error is mapped
 * through ErrorMapper.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun fetchSecondaryAccounts() {
    try {
        val response = ApiClient.apiService.fetchAllSecondaryAccounts()

        withContext(Dispatchers.Main) {
            handleSecondaryAccountsResponse(response)
        }

    } catch (e: Exception) {
        ApiManager.setSecondaryAccountsLoading(false)
        // The selected-tab value acts as the retry counter: starting from 0, the first two
        // failures each request a reload, and the third resets it to 0 and reports.
        ApiManager.setSelectedTab(ApiManager.getSelectedTab() + 1)

        // Retry up to three times before reporting the failure
        if (ApiManager.getSelectedTab() < 3)
            ApiManager.loadSecondaryAccounts(ApiManager.getSecondaryAccountsCallback())
        else {
            ApiManager.setSelectedTab(0)

            ApiManager.getSecondaryAccountsCallback()?.invoke(
                LiveDataModel(
                    success = false,
                    apiError = ErrorMapper.map(e)
                )
            )
        }
    }
}
