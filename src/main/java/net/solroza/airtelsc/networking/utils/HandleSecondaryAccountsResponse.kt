/*
 * Turns a secondary-accounts response into a LiveDataModel for the stored callback. A successful
 * response is saved in ApiManager and delivered with its body. An unsuccessful one raises the
 * retry counter and either asks for a reload or, after the third failure, resets the counter and
 * reports ApiError.COMMON.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.model.secondary_account.SecondaryAccount
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.utils.ApiError
import retrofit2.Response

internal fun handleSecondaryAccountsResponse(response: Response<SecondaryAccount>) {
    if (response.isSuccessful) {
        ApiManager.setSecondaryAccountsLoading(false)
        // The body is saved and delivered without a check, so a successful response with a null
        // body reaches the callback as a success with null data.
        ApiManager.setSecondaryAccounts(response.body())

        ApiManager.getSecondaryAccountsCallback()?.invoke(
            LiveDataModel(true, null, null, response.body())
        )

    } else {
        ApiManager.setSecondaryAccountsLoading(false)
        ApiManager.setSelectedTab(ApiManager.getSelectedTab() + 1)

        // Retry up to three times before reporting the failure
        if (ApiManager.getSelectedTab() < 3)
            ApiManager.loadSecondaryAccounts(ApiManager.getSecondaryAccountsCallback())
        else {
            ApiManager.setSelectedTab(0)

            ApiManager.getSecondaryAccountsCallback()?.invoke(
                LiveDataModel(
                    success = false,
                    apiError = ApiError.COMMON,
                    imageLink = ""
                )
            )
        }
    }
}
