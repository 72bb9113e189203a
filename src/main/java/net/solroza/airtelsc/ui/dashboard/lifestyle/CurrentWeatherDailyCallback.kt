package net.solroza.airtelsc.ui.dashboard.lifestyle

import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.weather_info.daily_forecast.DailyForecastResponse

/**
 * Merges the daily forecast into the stored current-weather model before reporting it.
 */
internal class CurrentWeatherDailyCallback(
    private val currentWeatherApiCallback: ((LiveDataModel) -> Unit)?,
    private val lifestyleViewModel: LifestyleViewModel,
) : (LiveDataModel) -> Unit {
    override fun invoke(daily: LiveDataModel) {
        // A failed daily forecast keeps the current weather, with its own max/min temperatures.
        if (!daily.success) {
            currentWeatherApiCallback?.invoke(LiveDataModel(successful = true, response = lifestyleViewModel.currentWeatherResponseModel))
            return
        }
        // Copies the first daily forecast's max/min temperature into the current weather model
        currentWeatherApiCallback?.invoke(LiveDataModel(
            successful = true,
            response = lifestyleViewModel.currentWeatherResponseModel?.apply {
                // A missing response, list or temp writes 0.0 in place of the forecast value.
                main?.tempMax =
                    (daily.response as? DailyForecastResponse)?.list?.get(0)?.temp?.max ?: 0.0
                main?.tempMin =
                    (daily.response as? DailyForecastResponse)?.list?.get(0)?.temp?.min ?: 0.0
            },
        ))
    }
}
