/*
 * Fetches redeemable packs, caches them in ApiManager.redeemablePacks and reports to
 * ApiManager.redeemablePackCallback on the caller's dispatcher, since it never switches to Main.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient

import net.solroza.airtelsc.extension.fromErrorBody
import net.solroza.airtelsc.extension.fromThrowable
import net.solroza.airtelsc.model.LiveDataModel

suspend fun loadRedeemablePackListRequest() {
    try {
        val response = ApiClient.getApiService().getRedeemablePacks()

        if (response.isSuccessful) {
            ApiManager.redeemablePacks = response.body()
            ApiManager.redeemablePackCallback?.invoke(
                LiveDataModel(
                    isSuccessful = true,
                    data = ApiManager.redeemablePacks
                )
            )
        } else {
            // A failed response carries both the HTTP code and a message that fromErrorBody reads
            // from the error body.
            ApiManager.redeemablePackCallback?.invoke(
                LiveDataModel(
                    isSuccessful = false,
                    errorCode = response.code(),
                    errorMessage = response.errorBody().fromErrorBody()
                )
            )
        }

    } catch (e: Exception) {
        // An exception is converted with fromThrowable, so the listener gets an error object
        // instead of a code.
        ApiManager.redeemablePackCallback?.invoke(
            LiveDataModel(isSuccessful = false, errorObject = e.fromThrowable())
        )
    } finally {
        // Only the loading flag is reset here, and the callback stays registered after reporting.
        ApiManager.redeemableLoading = false
    }
}
