/*
 * Fetches the sports update subscription status, caches it in
 * sportsUpdateSubscriptionStatusResponseModel and reports it to the optional callback as a
 * LiveDataModel. The field is written before the callback runs, so a callback that reads the view
 * model sees the new status.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

/**
 * - - - - - - - - - - - - - - - - -
 * API ::: User's Sports Update Subscription Status
 * - - - - - - - - - - - - - - - - -
 * */

internal suspend fun LifestyleViewModel.getSportsUpdateSubscriptionStatus(sportsUpdateSubscriptionStatusApiCallback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.getSportsUpdateStatus()

        if (response.isSuccessful) {
            sportsUpdateSubscriptionStatusResponseModel = response.body()
            sportsUpdateSubscriptionStatusApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = sportsUpdateSubscriptionStatusResponseModel
                )
            )
        } else {
            sportsUpdateSubscriptionStatusApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    statusCode = response.code(),
                    message = ErrorMapper.parseErrorMessage(response.errorBody())
                )
            )
        }
    } catch (ex: Exception) {
        sportsUpdateSubscriptionStatusApiCallback?.invoke(
            LiveDataModel(
                isSuccess = false
            )
        )
    } finally {
        // Clearing the flag in finally leaves it false after every return or exception, whichever
        // branch ran.
        isSportsUpdateSubscriptionStatusApiRunning = false
    }
}
