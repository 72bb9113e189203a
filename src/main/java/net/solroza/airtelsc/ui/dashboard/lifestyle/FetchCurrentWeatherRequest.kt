/*
 * Requests current weather for the given coordinates and reports through the optional callback. On
 * success it stores the body, then chains a daily forecast load whose CurrentWeatherDailyCallback
 * reports later. An HTTP error reports its code and parsed error body, and any exception reports a
 * bare failure.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.extension.parseErrorMessage
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.networking.utils.ApiManager

internal suspend fun LifestyleViewModel.fetchCurrentWeatherRequest(
    lat: String,
    lon: String,
    currentWeatherApiCallback: ((LiveDataModel) -> Unit)?
) = try {
    val response = apiService.getCurrentWeather(lat, lon)
    if (response.isSuccessful) {
        // This must be stored before the forecast load starts, because CurrentWeatherDailyCallback
        // reads it when the forecast arrives.
        currentWeatherResponseModel = response.body()
        ApiManager.loadDailyWeatherForecast(
            lat, lon, CurrentWeatherDailyCallback(currentWeatherApiCallback, this)
        )
    } else
        currentWeatherApiCallback?.invoke(
            LiveDataModel(
                successful = false,
                errorCode = response.code(),
                errorModel = response.errorBody().parseErrorMessage()
            )
        )
} catch (ignore: Exception) {
    currentWeatherApiCallback?.invoke(LiveDataModel(successful = false))
} finally {
    // This runs on every outcome, thrown exceptions included, so the flag never stays set after
    // this call.
    isCurrentWeatherApiRunning = false
}
