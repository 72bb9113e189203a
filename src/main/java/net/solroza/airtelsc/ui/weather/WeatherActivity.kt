/*
 * Shows current weather handed in through intent extras and a daily forecast list fetched through
 * the view model. initData copies the extras into fields, bindWeatherViews writes them into the
 * header, and fetchWeather starts the daily forecast request when a network is available. Because
 * bindWeatherViews only reads those fields, initData has to run before initObservers. The two
 * observers registered in initViews turn each LiveDataModel result into either the forecast
 * RecyclerView or replacement max and min temperature texts. The loader shown by fetchWeather is
 * hidden by whichever handler receives a result first.
 */
package net.solroza.airtelsc.ui.weather

import net.solroza.airtelsc.core.isValidResponse
import net.solroza.airtelsc.extension.showToast
import net.solroza.airtelsc.analytics.AnalyticsTracker
import android.widget.TextView
import androidx.core.view.isGone
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import net.solroza.airtelsc.databinding.ActivityWeatherBinding
import net.solroza.airtelsc.R
import net.solroza.airtelsc.core.CoreBaseWithBackActivity
import net.solroza.airtelsc.extension.getColorCompat
import net.solroza.airtelsc.extension.isNetworkConnected
import net.solroza.airtelsc.model.LiveDataModel
import net.solroza.airtelsc.model.weather_info.daily_forecast.DailyForecastResponse
import net.solroza.airtelsc.utils.events_logger.ViewEvent
import kotlin.math.roundToInt

class WeatherActivity : CoreBaseWithBackActivity<WeatherViewModel, ActivityWeatherBinding>() {

    /**
     * Every field is nullable because getStringExtra gives null when the caller did not put that
     * key.
     */
    private var latitude: String? = null
    private var longitude: String? = null
    private var cityName: String? = null

    private var currentTemp: String? = null
    private var maxTemp: String? = null
    private var minTemp: String? = null

    private var weatherCondition: String? = null
    private var weatherIcon: String? = null

    private var sunrise: String? = null
    private var sunset: String? = null

    private val dailyForecastObserver =
        Observer<LiveDataModel> {
            handleDailyForecast(it)
        }

    private val currentWeatherObserver =
        Observer<LiveDataModel> {
            handleCurrentWeather(it)
        }

    override fun initViews() {
        super.initViews()
        // Both observers are tied to this activity's lifecycle, so results arriving while it is
        // stopped are held until it is visible again.
        viewModel.dailyWeatherForecastLiveData.observe(this, dailyForecastObserver)
        viewModel.weatherForecastLiveData.observe(this, currentWeatherObserver)
    }

    override fun initObservers() {
        bindWeatherViews()
        fetchWeather()
    }

    override fun initData() {
        super.initData()
        latitude = this.intent.getStringExtra("CurLat")
        longitude = this.intent.getStringExtra("CurLon")
        cityName = this.intent.getStringExtra("CurCity")

        minTemp = this.intent.getStringExtra("CurMinTemp")
        maxTemp = this.intent.getStringExtra("CurMaxTemp")
        currentTemp = this.intent.getStringExtra("CurTemp")

        weatherCondition = this.intent.getStringExtra("CurCond")
        weatherIcon = this.intent.getStringExtra("CurIcon")

        sunrise = this.intent.getStringExtra("CurSRise")
        sunset = this.intent.getStringExtra("CurSSet")
    }

    private fun fetchWeather() {

        // When offline, both containers are hidden and the method returns before showLoader, so no
        // dismissLoader call is needed on this path.
        if (!isNetworkConnected(this)) {
            binding.weatherContainer.isGone = true
            binding.forecastContainer.isGone = true
            showToast(getString(R.string.connection_check_message))
            return
        }

        showLoader()
        viewModel.fetchDailyWeatherForecast(latitude, longitude)
    }

    private fun handleDailyForecast(liveDataModel: LiveDataModel) {

        // The loader is dismissed before the validity check, so invalid or failed responses also
        // hide it.
        dismissLoader()

        if (!isValidResponse(liveDataModel)) return
        if (liveDataModel.success) {

            // A null response ends the handler without touching the list.
            val list = liveDataModel.response as List<*>? ?: return
            // Elements that are not WeatherListItem are dropped; a list of three items holding one
            // other type gives two rows.
            val weatherList = list.filterIsInstance<WeatherListItem>()

            // Each result installs a new layout manager and adapter, replacing whatever the list
            // showed before.
            binding.rvWeather.layoutManager = LinearLayoutManager(this)
            binding.rvWeather.adapter = WeatherForecastAdapter(weatherList)
        }
    }

    private fun handleCurrentWeather(liveDataModel: LiveDataModel) {
        dismissLoader()

        // A failed result leaves the values bound from the intent extras in place.
        if (!liveDataModel.success) return

        val forecastResponse =
            liveDataModel.response as DailyForecastResponse? ?: return

        // Only the first forecast entry is used; a null or empty list falls through to the 0
        // defaults below.
        val dailyData =
            forecastResponse.list?.firstOrNull()

        // The value is rounded to the nearest whole number, so a max of 27.6 is shown as 28, and a
        // missing value is shown as 0.
        binding.layoutCurrentWeather.tvTemperatureMax.text =
            getString(R.string.lifestyle_weather_temp_highest, dailyData?.temp?.max?.roundToInt() ?: 0)

        binding.layoutCurrentWeather.tvTemperatureMin.text =
            getString(R.string.lifestyle_weather_temp_lowest, dailyData?.temp?.min?.roundToInt() ?: 0)
    }

    private fun bindWeatherViews() {

        // The icon code from the extras is placed into the image path; Kotlin's string template
        // writes a null code as the text "null".
        val iconUrl = "http://openweathermap.org/img/wn/${weatherIcon}@2x.png"

        binding.layoutCurrentWeather.tvCurrentTemperature.text = currentTemp
        binding.layoutCurrentWeather.tvTemperatureMax.text = maxTemp
        binding.layoutCurrentWeather.tvTemperatureMin.text = minTemp
        // Only the city name has a fallback; the other views show nothing when their extra is
        // missing.
        binding.layoutCurrentWeather.tvCityName.text = cityName ?: "Error"
        binding.layoutCurrentWeather.tvWeatherCondition.text = weatherCondition
        binding.layoutCurrentWeather.tvSunrise.text = sunrise
        binding.layoutCurrentWeather.tvSunset.text = sunset

        binding.layoutCurrentWeather.ivWeatherIcon.also {

            // Glide loads the image asynchronously and ties the request to the view's context.
            Glide.with(it.context)
                .load(iconUrl)
                .into(it)
        }
    }

    //*************************** Necessary Override Functions **********************************//

    override fun initTitleView(titleTextView: TextView) {
        titleTextView.text = getString(R.string.lifestyle_weather)
    }

    override fun inflateBinding(): ActivityWeatherBinding {
        return ActivityWeatherBinding.inflate(layoutInflater)
    }

    override fun getPageBackgroundColor(): Int {
        return getColorCompat(R.color.page_bg_purple_light)
    }

    override fun setupAfterContent() {
        AnalyticsTracker.trackEvent(ViewEvent.WEATHER_DETAILS_VIEW)
    }
}
