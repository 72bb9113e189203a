/*
 * Requests the sports list through getSportsUpdate and keeps a successful body in
 * sportsListResponseModel before handing it to the optional callback. With a null callback the
 * request still runs, and it still updates the field and the running flag.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

/**
 * - - - - - - - - - - - - - - - - -
 * API ::: Sports List
 * - - - - - - - - - - - - - - - - -
 * */

internal suspend fun LifestyleViewModel.getSportsList(sportsListApiCallback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.getSportsUpdate()

        if (response.isSuccessful) {
            sportsListResponseModel = response.body()
            sportsListApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = true,
                    data = sportsListResponseModel
                )
            )
        } else {
            // A non-success HTTP status returns normally rather than throwing, so the code and the
            // message parsed from the error body reach the caller.
            sportsListApiCallback?.invoke(
                LiveDataModel(
                    isSuccess = false,
                    statusCode = response.code(),
                    message = ErrorMapper.parseErrorMessage(response.errorBody())
                )
            )
        }
    } catch (ex: Exception) {
        sportsListApiCallback?.invoke(
            LiveDataModel(
                isSuccess = false
            )
        )
    } finally {
        isSportsListApiRunning = false
    }
}
