/*
 * Loads weather data on IO coroutines and publishes each outcome as a LiveDataModel through two
 * LiveData fields. fetchCurrentWeather passes whatever ApiManager.loadDailyWeatherForecast
 * delivers straight into weatherForecastLiveData. fetchDailyWeatherForecast chains two requests:
 * when the daily result arrives it runs the private getWeatherForecast, then matches each daily
 * entry with the forecast entries whose timestamps format to the same date and posts a list of
 * WeatherListItem. getWeatherForecast and clearWeatherForecast share the cached ForecastResponse,
 * and the running flag limits forecast calls to one at a time.
 */
package net.solroza.airtelsc.ui.weather

import net.solroza.airtelsc.core.setOrPostValue
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.solroza.airtelsc.core.BaseViewModel
import net.solroza.airtelsc.extension.ErrorMapper
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.extension.toDateString
import net.solroza.airtelsc.extension.showLog
import net.solroza.airtelsc.networking.ApiClient
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.weather_info.daily_forecast.DailyForecastResponse
import net.solroza.airtelsc.model.weather_info.forecast.ForecastResponse
import net.solroza.airtelsc.networking.utils.ApiManager
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class WeatherViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "WeatherVM"
    }

    /**
     * Resolved lazily, so ApiClient.apiService is first read when getWeatherForecast makes its
     * first request.
     */
    private val apiService by lazy {
        ApiClient.apiService
    }

    /**
     * Receives every model that fetchCurrentWeather gets back, plus the failure model built when
     * that call throws.
     */
    val weatherForecastLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * Carries either the forecast call's own model when its body is null, or the daily model whose
     * response has been replaced by a list of WeatherListItem, so observers must check what
     * response holds before casting it.
     */
    val dailyWeatherForecastLiveData by lazy {
        MutableLiveData<LiveDataModel>()
    }

    /**
     * Last forecast body, overwritten by each successful call and reset only by
     * clearWeatherForecast.
     */
    private var weatherForecastResponseModel: ForecastResponse? = null
    /**
     * While a call is in flight, a second call returns at once without invoking its callback, so
     * that caller never receives a result.
     */
    private var isWeatherForecastApiRunning = false

    /**
     * Reports the outcome only through the callback, which runs on the IO dispatcher; with a null
     * callback the call just refreshes the cached body.
     */
    private fun getWeatherForecast(
        latitude: String,
        longitude: String,
        weatherForecastApiCallback: ((LiveDataModel) -> Unit)? = null
    ) {
        if (isWeatherForecastApiRunning) {
            return
        }
        // Set before launching, so a call that arrives before the coroutine starts is already
        // rejected.
        isWeatherForecastApiRunning = true
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                try {
                    val response = apiService.dailyWeatherRequest(latitude, longitude, 49)
                    when (response.isSuccessful) {
                        true -> {
                            // A successful response can still have a null body, and the callback
                            // then gets a success model with a null response.
                            weatherForecastResponseModel = response.body()
                            weatherForecastApiCallback?.invoke(
                                LiveDataModel(
                                    true,
                                    response = weatherForecastResponseModel
                                )
                            )
                        }

                        else -> {
                            // The failure model carries the HTTP status code and the message that
                            // ErrorMapper extracts from the error body.
                            weatherForecastApiCallback?.invoke(
                                LiveDataModel(
                                    false,
                                    statusCode = response.code(),
                                    errorMessage = ErrorMapper.parseErrorMessage(response.errorBody())
                                )
                            )
                        }
                    }
                } catch (e: Exception) {
                    // A thrown exception yields a bare failure model with no status code or
                    // message.
                    weatherForecastApiCallback?.invoke(
                        LiveDataModel(
                            false
                        )
                    )
                    e.printStackTrace()
                } finally {
                    // Cleared in finally so that a failed or thrown request does not block every
                    // later forecast call.
                    isWeatherForecastApiRunning = false
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        showLog("onCleared() called", TAG)
    }

    /**
     * Only drops the cached body; a request still in flight stores its body again when it
     * succeeds.
     */
    fun clearWeatherForecast() {
        weatherForecastResponseModel = null
    }

    /**
     * If either coordinate is null, nothing is launched and the LiveData keeps its previous value.
     */
    fun fetchCurrentWeather(latitude: String?, longitude: String?) {
        if (latitude != null && longitude != null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiManager.loadDailyWeatherForecast(lat = latitude, lon = longitude) {
                        weatherForecastLiveData.setOrPostValue(it)
                    }
                } catch (e: Exception) {
                    // An exception thrown by the loader call becomes a failure model with an empty
                    // message.
                    weatherForecastLiveData.setOrPostValue(LiveDataModel(false, errorMessage = ""))
                    e.printStackTrace()
                }
            }
        }
    }

    fun fetchDailyWeatherForecast(latitude: String?, longitude: String?) {
        if (latitude != null && longitude != null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    ApiManager.loadDailyWeatherForecast(lat = latitude, lon = longitude) { dailyWeatherData ->
                        val dailyWeather = dailyWeatherData.response as DailyForecastResponse?
                            ?: return@loadDailyWeatherForecast

                        // If the daily body or the forecast list is null, or the forecast request is
                        // already running, nothing is posted to dailyWeatherForecastLiveData.
                        getWeatherForecast(latitude = latitude, longitude = longitude) {
                            // A null forecast body, from a failed call or an empty success, is
                            // forwarded to observers in the model it arrived in.
                            val weatherForecast = it.response as ForecastResponse?
                                ?: run {
                                    dailyWeatherForecastLiveData.setOrPostValue(it)
                                    return@getWeatherForecast
                                }
                            // Group the forecast items by their formatted date so that each day gets its own list
                            val groupedForecastList = weatherForecast.list?.groupBy {
                                (it.dt * 1000).toDateString()
                            } ?: return@getWeatherForecast

                            printLog(
                                "fetchDailyWeatherForecast $groupedForecastList",
                                "WeatherViewModel"
                            )
                            printLog(
                                "fetchDailyWeatherForecast ${groupedForecastList.keys}",
                                "WeatherViewModel"
                            )

                            // mapNotNull drops daily entries whose weather list is null or starts
                            // with null, but first() throws on an empty weather list.
                            val weatherList = dailyWeather.list?.filterNotNull()?.mapNotNull { dailyItem ->
                                val dailyWeatherDesc = dailyItem.weather?.first()
                                if (dailyWeatherDesc != null) {

                                    // Uses the same dt * 1000 conversion as the grouping key, so a
                                    // daily dt of 1700000000 seconds becomes 1700000000000 ms and
                                    // looks up the forecast items that share its date string.
                                    val epochTime = (dailyItem.dt * 1000).toDateString()
                                    printLog(
                                        "fetchDailyWeatherForecast $epochTime",
                                        "WeatherViewModel"
                                    )

                                    // A date with no forecast items leaves hourlyWeatherItems null
                                    // rather than empty.
                                    val dailyGroupedList = groupedForecastList[epochTime]

                                    val hourlyWeatherItems =
                                        dailyGroupedList?.map { forecastItem ->
                                            val hourWeatherDesc =
                                                forecastItem.weather!!.first()!!
                                            // These !! assertions make a forecast item with no
                                            // weather, main or temp throw instead of being
                                            // skipped.
                                            val forecastMain = forecastItem.main!!
                                            val startTime = Date(forecastItem.dt * 1000)
                                            // Each forecast entry covers a three-hour slot
                                            val endTime = Date(forecastItem.dt * 1000 + 10800000)
                                            // The pattern gives 12-hour labels in the default
                                            // locale and time zone, and since 10800000 ms is 3 ×
                                            // 3600 × 1000, a slot starting at 09:00 AM is labelled
                                            // "09:00 AM - 12:00 PM".
                                            val timeFormat: DateFormat = SimpleDateFormat("hh:mm a")
                                            HourlyForecastItem(
                                                time = "${timeFormat.format(startTime)} - ${
                                                    timeFormat.format(endTime)
                                                }",
                                                hourIconUrl = hourWeatherDesc.icon,
                                                temperature = forecastMain.temp!!,
                                                weatherTitle = hourWeatherDesc.description
                                            )
                                        }
                                    // Missing max or min temperatures fall back to 0.0, and
                                    // timeSeconds receives the formatted date string rather than a
                                    // number of seconds.
                                    WeatherListItem(
                                        title = dailyWeatherDesc.main,
                                        temperatureHigh = dailyItem.temp?.max ?: 0.0,
                                        temperatureLow = dailyItem.temp?.min ?: 0.0,
                                        timeSeconds = epochTime,
                                        iconUrl = dailyWeatherDesc.icon,
                                        description = dailyWeatherDesc.description,
                                        hourlyForecastData = hourlyWeatherItems
                                    )
                                } else
                                    null
                            }

                            // Reuses the daily model, so its success flag reaches observers
                            // unchanged while response now holds the built list, or null when the
                            // daily list was null.
                            dailyWeatherData.response = weatherList
                            dailyWeatherForecastLiveData.setOrPostValue(dailyWeatherData)
                        }
                    }
                } catch (e: Exception) {
                    // An exception caught here posts a failure model with an empty message to the
                    // daily LiveData.
                    dailyWeatherForecastLiveData.setOrPostValue(LiveDataModel(false, errorMessage = ""))
                    e.printStackTrace()
                }
            }
        }
    }
}
