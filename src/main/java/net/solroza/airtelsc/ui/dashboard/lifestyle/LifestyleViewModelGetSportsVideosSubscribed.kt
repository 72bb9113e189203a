/*
 * Asks the API service about the user's sports subscription, stores a successful body on the view
 * model and passes a LiveDataModel to an optional callback; the finally block clears the
 * subscribed-check running flag however the call ends.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

suspend fun LifestyleViewModel.fetchSportsVideosSubscribed(callback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.checkUserSportsSubscription()

        if (response.isSuccessful) {
            sportsVideosSubscribedResponseModel = response.body()
            callback?.invoke(
                    LiveDataModel(
                            true,
                            data = sportsVideosSubscribedResponseModel
                    )
            )
        } else {
            // A failed response reports the mapped error body together with its response code.
            callback?.invoke(
                    LiveDataModel(
                            false,
                            errorResponse = ErrorMapper.map(response.errorBody()),
                            errorCode = response.code()
                    )
            )
        }
    } catch (ex: Exception) {
        // A thrown exception gives a failed model with no error details attached.
        callback?.invoke(LiveDataModel(false))
    } finally {
        isSportsVideosSubscribedApiRunning = false
    }
}
