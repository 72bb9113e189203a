/*
 * Fetches the sports video section, keeps a successful body on the view model, reports success or
 * failure to an optional callback as a LiveDataModel, and clears the running flag on every exit.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

suspend fun LifestyleViewModel.fetchSportsVideosList(callback: ((LiveDataModel) -> Unit)?) {
    try {
        val response = apiService.fetchSportsVideoSectionData()

        if (response.isSuccessful) {
            sportsVideosListResponseModel = response.body()
            callback?.invoke(
                    LiveDataModel(
                            true,
                            data = sportsVideosListResponseModel
                    )
            )
        } else {
            // A non-success response carries the mapped error body and the response code.
            callback?.invoke(
                    LiveDataModel(
                            false,
                            errorResponse = ErrorMapper.map(response.errorBody()),
                            errorCode = response.code()
                    )
            )
        }
    } catch (ex: Exception) {
        // Any thrown exception sends a bare failed model, with neither error body nor code.
        callback?.invoke(LiveDataModel(false))
    } finally {
        isSportsVideosListApiRunning = false
    }
}
