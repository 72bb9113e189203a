/*
 * Fetches a daily weather forecast for a coordinate pair, stores the body in dailyForecast and
 * reports once through dailyForecastCallback. Unlike the current-weather fetch, everything here
 * runs on Dispatchers.IO, including the request. HTTP errors carry both a message parsed by
 * ErrorMapper and the status code.
 */
package net.solroza.airtelsc.networking.utils

import net.solroza.airtelsc.networking.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.LiveDataModel

internal suspend fun ApiManager.getDailyWeatherForecast(
    latitude: String,
    longitude: String
): Unit = withContext(Dispatchers.IO) {
    try {
        val service = ApiClient.apiService

        val response = service.dailyWeatherForecastRequest(
            latitude,
            longitude,
            6
        )

        if (response.isSuccessful) {
            dailyForecast = response.body()

            // The log shows whether the body is null. A successful response with an empty body
            // still reaches the callback with status true and null data.
            log(
                message = "getDailyWeatherForecast ${dailyForecast == null}",
                tag = "WeatherViewModel"
            )

            dailyForecastCallback?.invoke(
                LiveDataModel(
                    status = true, data = dailyForecast
                )
            )
        } else {
            dailyForecastCallback?.invoke(
                LiveDataModel(
                    status = false,
                    message = ErrorMapper.fromErrorBody(response.errorBody()),
                    statusCode = response.code()
                )
            )
        }
    } catch (e: Exception) {
        // A thrown exception only prints its stack trace. The callback gets a bare failure with no
        // message or status code.
        e.printStackTrace()

        dailyForecastCallback?.invoke(
            LiveDataModel(
                status = false
            )
        )
    } finally {
        // The loading flag is reset and the callback dropped whatever the outcome, so each request
        // needs a newly registered listener.
        dailyForecastLoading = false
        dailyForecastCallback = null
    }
}
