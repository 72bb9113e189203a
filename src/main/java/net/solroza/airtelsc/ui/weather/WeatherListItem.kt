package net.solroza.airtelsc.ui.weather

/** One day of the forecast: its weather, high and low, and the three-hourly slots of that day. */
data class WeatherListItem(
    val title: String?,
    val temperatureHigh: Double,
    val temperatureLow: Double,
    val timeSeconds: String,
    val iconUrl: String?,
    val description: String?,
    val hourlyForecastData: List<HourlyForecastItem>?
)

/** One three-hour slot of a day's forecast. */
data class HourlyForecastItem(
    val time: String,
    val hourIconUrl: String?,
    val temperature: Double,
    val weatherTitle: String?
)
