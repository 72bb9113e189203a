/*
 * Fetches the voice-minute and rate-cutter list from the API service and stores the JSON body in
 * ApiManager. It then reports the outcome to ApiManager.voiceRateCutterCallback as a
 * LiveDataModel.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import com.google.gson.JsonObject
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun loadVoiceAndRateCuttersRequest() {
    try {
        val response = ApiClient.getApiService().fetchVoiceMinutesAndRateCuttersList()

        if (response.isSuccessful) {
            ApiManager.setVoiceRateCutters(response.body() as JsonObject?)
            // The data comes from ApiManager.voiceRateCutters, not the raw body, so the callback
            // sees whatever setVoiceRateCutters stored.
            ApiManager.voiceRateCutterCallback?.invoke(
                LiveDataModel(success = true, data = ApiManager.voiceRateCutters)
            )
        } else {
            ApiManager.voiceRateCutterCallback?.invoke(
                LiveDataModel(
                    success = false,
                    errorCode = response.code(),
                    errorMessage = ErrorMapper.extractErrorMessage(response.errorBody())
                )
            )
        }
    } catch (ex: Exception) {
        ApiManager.voiceRateCutterCallback?.invoke(
            LiveDataModel(success = false, error = ErrorMapper.mapException(ex))
        )
    } finally {
        // This runs after success, HTTP error or exception alike, so isVoiceLoadingProcess is
        // cleared after every attempt.
        ApiManager.isVoiceLoadingProcess = false
    }
}
