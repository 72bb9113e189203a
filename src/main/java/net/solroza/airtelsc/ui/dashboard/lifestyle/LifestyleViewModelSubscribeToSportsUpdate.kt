/*
 * Calls the sports-update subscribe endpoint, keeps a successful body on the view model, reports
 * the result to an optional callback as a LiveDataModel, and clears the subscribe running flag in
 * finally.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

suspend fun LifestyleViewModel.subscribeToSportsUpdate(callback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.subscribeSportsUpdate()

        if (response.isSuccessful) {
            sportsUpdateSubscribeResponseModel = response.body()
            callback?.invoke(
                    LiveDataModel(
                            true,
                            data = sportsUpdateSubscribeResponseModel
                    )
            )
        } else {
            // On failure the model carries the mapped error body plus the response code.
            callback?.invoke(
                    LiveDataModel(
                            false,
                            errorResponse = ErrorMapper.map(response.errorBody()),
                            errorCode = response.code()
                    )
            )
        }
    } catch (ex: Exception) {
        // Exceptions produce a failed model that lacks both error body and code.
        callback?.invoke(LiveDataModel(false))
    } finally {
        isSportsUpdateSubscribeApiRunning = false
    }
}
