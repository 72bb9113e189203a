/*
 * Calls the sports-update unsubscribe endpoint and reports the outcome as a LiveDataModel through
 * the optional callback. A successful body is also stored on the view model. The running flag is
 * cleared on every exit path.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun LifestyleViewModel.unsubscribeFromSportsUpdateApi(callback: ((LiveDataModel) -> Unit)?) {
    try {
        try {
            val response = apiService.unsubscribeSportsUpdate()

            if (response.isSuccessful) {
                sportsUpdateUnsubscribeResponseModel = response.body()

                callback?.invoke(
                    LiveDataModel(
                        isSuccess = true,
                        responseModel = sportsUpdateUnsubscribeResponseModel
                    )
                )
            } else {
                // A non-successful response carries the parsed error body and the HTTP status
                // code.
                callback?.invoke(
                    LiveDataModel(
                        isSuccess = false,
                        errorModel = ErrorMapper.parseErrorBody(response.errorBody()),
                        responseCode = response.code()
                    )
                )
            }

        } catch (e: Exception) {
            // Any exception is reported as a bare failure, including one thrown by the success
            // callback.
            callback?.invoke(LiveDataModel(isSuccess = false))
        }
    } finally {
        // Runs even if the callback in the catch block throws.
        isSportsUpdateUnsubscribeApiRunning = false
    }
}
