/*
 * Drives the lifestyle page as a list of section rows; each row's type comes from a parallel list
 * of keys and its title from a parallel list of names. Callers push each section's data through a
 * setter, which stores it and redraws only the rows whose key matches. Every row shares one
 * layout, and bind fills it according to its key. Weather and prayer-time rows also use the stored
 * location to show a turn-on-location action, and the weather row opens WeatherActivity with the
 * current readings as extras. Custom sections are matched by row position, not by key.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.LifestyleSectionBinding
import net.solroza.airtelsc.databinding.NewsItemBinding
import net.solroza.airtelsc.model.NewsResponse
import net.solroza.airtelsc.model.lifestyle_custom_section.CustomSection
import net.solroza.airtelsc.model.sports.SportsVideoSectionResponse
import net.solroza.airtelsc.model.weather_info.current_weather.CurrentWeatherResponse
import net.solroza.airtelsc.ui.dashboard.lifestyle.adapter.ViewHolderNewsItem
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.ui.weather.WeatherActivity
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel

/**
 * The lifestyle page (LifestyleFragment): one row per shown section, in the order of filterKeys,
 * titled by sectionNames. Each section's data arrives through its setter and refreshes its rows.
 */
class LifestyleAdapter(
    filterKeys: List<String>,
    sectionNames: List<String>,
    private val fragmentManager: FragmentManager?,
) : RecyclerView.Adapter<LifestyleAdapter.SectionViewHolder>() {

    /**
     * These are copies, so later changes to the caller's lists do not reach the adapter. Keys and
     * names are paired by index, and a missing name leaves the title empty.
     */
    private val keys = ArrayList(filterKeys)
    private val names = ArrayList(sectionNames)
    private var location: FetchedLocation? = null
    private var locationRequestCallback: (() -> Unit)? = null
    private var weather: CurrentWeatherResponse? = null
    private var news: List<NewsResponse.NewsItem> = emptyList()
    private var sports: List<*> = emptyList<Any>()
    private var sportsVideos: List<SportsVideoSectionResponse.Content> = emptyList()
    private var onSportsVideoClick: ((SportsVideoSectionResponse.Content?) -> Unit)? = null
    private var customSections: Map<Int, CustomSection?> = emptyMap()
    private var onCustomItemClick: ((String, String?, String?) -> Unit)? = null
    private var namazTimings: List<NamazTimingWithSingleAppModel> = emptyList()

    fun currentLocation(): FetchedLocation? = location

    /**
     * Both the weather row and the prayer-time row show the location action, so both are redrawn.
     */
    fun updateLocation(location: FetchedLocation) {
        this.location = location
        refresh("weather", "namaz_timings")
    }

    fun setLocationRequestCallback(callback: () -> Unit) {
        locationRequestCallback = callback
    }

    fun setCurrentWeather(weather: CurrentWeatherResponse) {
        this.weather = weather
        refresh("weather")
    }

    fun setNews(news: List<NewsResponse.NewsItem>) {
        this.news = news
        refresh("news")
    }

    fun setSportsList(sports: List<*>) {
        this.sports = sports
        refresh("sports")
    }

    fun setSportsVideos(videos: List<SportsVideoSectionResponse.Content>, onClick: (SportsVideoSectionResponse.Content?) -> Unit) {
        sportsVideos = videos
        onSportsVideoClick = onClick
        refresh("sports_videos")
    }

    /**
     * Map keys are row positions, not section keys. Positions at or past the row count are stored
     * but not redrawn; for example, with 4 rows and keys 2 and 5, only row 2 is notified.
     */
    fun setCustomSections(byPosition: Map<Int, CustomSection?>, onClick: (String, String?, String?) -> Unit) {
        customSections = byPosition
        onCustomItemClick = onClick
        byPosition.keys.forEach { if (it < keys.size) notifyItemChanged(it) }
    }

    fun setNamazTimings(timings: List<NamazTimingWithSingleAppModel>) {
        namazTimings = timings
        refresh("namaz_timings")
    }

    /**
     * Replaces the whole row set, so every row is redrawn. Stored section data is kept and
     * reapplied by key, while custom sections stay tied to positions.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateSections(filterKeys: List<String>, sectionNames: List<String>) {
        keys.clear()
        keys.addAll(filterKeys)
        names.clear()
        names.addAll(sectionNames)
        notifyDataSetChanged()
    }

    /**
     * Notifies each position whose key is listed, so repeated keys all refresh; for example, keys
     * [news, weather, news] with refresh("news") notifies rows 0 and 2.
     */
    private fun refresh(vararg sectionKeys: String) {
        keys.forEachIndexed { position, key -> if (key in sectionKeys) notifyItemChanged(position) }
    }

    /**
     * Any key not listed falls to CUSTOM, whose content comes from customSections at that
     * position.
     */
    override fun getItemViewType(position: Int): Int = when (keys[position]) {
        "weather" -> LifestyleRecyclerViewViewType.WEATHER
        "news" -> LifestyleRecyclerViewViewType.NEWS
        "sports" -> LifestyleRecyclerViewViewType.SPORTS
        "sports_videos" -> LifestyleRecyclerViewViewType.SPORTS_VIDEOS
        "namaz_timings" -> LifestyleRecyclerViewViewType.NAMAZ
        "robi_club" -> LifestyleRecyclerViewViewType.COMMUNITY
        else -> LifestyleRecyclerViewViewType.CUSTOM
    }.value

    /**
     * One layout serves every view type; bind picks the content.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SectionViewHolder(LifestyleSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) = holder.bind(position)

    override fun getItemCount() = keys.size

    inner class SectionViewHolder(val binding: LifestyleSectionBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Every field is reset first because a recycled holder may have shown another section
         * type; without the reset, old text, adapters or click actions would leak across rows.
         */
        fun bind(position: Int) {
            binding.tvTitle.text = names.getOrNull(position)
            binding.tvInfo.text = ""
            binding.tvAction.isVisible = false
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recyclerView.adapter = null
            binding.root.setOnClickListener(null)
            when (getItemViewType(position)) {
                LifestyleRecyclerViewViewType.WEATHER.value -> {
                    bindLocationRequest()
                    weather?.let {
                        // The temperature is truncated, not rounded, and the parts are joined by
                        // two spaces with empty ones dropped. For example, temp 28.7 with
                        // description haze gives "28°  haze", followed by the location's city if
                        // it is non-empty, or else the response's name.
                        val temp = it.main?.temp?.let { t -> "${t.toInt()}°" }.orEmpty()
                        val description = it.weather?.firstOrNull()?.description.orEmpty()
                        binding.tvInfo.text = listOf(temp, description, location?.city?.takeIf { c -> c.isNotEmpty() } ?: it.name.orEmpty())
                            .filter { text -> text.isNotEmpty() }.joinToString("  ")
                        // the card opens the forecast for the same place (WeatherActivity's Cur* extras)
                        binding.root.setOnClickListener { v -> v.context.startActivity(forecastIntent(v.context, it)) }
                    }
                }
                LifestyleRecyclerViewViewType.NAMAZ.value -> {
                    bindLocationRequest()
                    // Only the first timing is shown. Each present time is read as epoch seconds
                    // and formatted by clock, while a missing time shows "-".
                    namazTimings.firstOrNull()?.let {
                        binding.tvInfo.text = listOf(
                            "Fajr" to it.fajr, "Sunrise" to it.sunrise, "Dhuhr" to it.dhuhr, "Asr" to it.asr,
                            "Maghrib" to it.maghrib, "Isha" to it.isha
                        ).joinToString("\n") { (name, time) -> "$name ${time?.let { t -> clock(t.toLong()) } ?: "-"}" }
                    }
                }
                LifestyleRecyclerViewViewType.NEWS.value -> binding.recyclerView.adapter = NewsAdapter(news)
                // Map items print their values separated by spaces, and anything else prints its
                // toString, with one item per line.
                LifestyleRecyclerViewViewType.SPORTS.value ->
                    binding.tvInfo.text = sports.joinToString("\n") { item ->
                        (item as? Map<*, *>)?.values?.joinToString(" ") ?: item.toString()
                    }
                LifestyleRecyclerViewViewType.SPORTS_VIDEOS.value ->
                    binding.recyclerView.adapter = TextRowsAdapter(sportsVideos.map { video ->
                        video.title.orEmpty() to { onSportsVideoClick?.invoke(video) }
                    })
                // With no custom section at this position, the row keeps only its title. An item
                // whose linkUrl is null does nothing when tapped.
                LifestyleRecyclerViewViewType.CUSTOM.value -> customSections[position]?.let { section ->
                    binding.recyclerView.adapter = TextRowsAdapter(section.embedded?.items.orEmpty().map { item ->
                        item.linkText.orEmpty() to { item.linkUrl?.let { url -> onCustomItemClick?.invoke(url, section.sectionKey, item.key) } ?: Unit }
                    })
                }
            }
        }

        /**
         * Carries the current readings to WeatherActivity. Temperatures become truncated integer
         * strings, and sunrise and sunset go through clock. With no location, the coordinates are
         * null and the city falls back to the response's name.
         */
        private fun forecastIntent(context: Context, weather: CurrentWeatherResponse) = Intent(context, WeatherActivity::class.java)
            .putExtra("CurLat", location?.latitude).putExtra("CurLon", location?.longitude)
            .putExtra("CurCity", location?.city?.takeIf { it.isNotEmpty() } ?: weather.name)
            .putExtra("CurTemp", weather.main?.temp?.toInt()?.toString())
            .putExtra("CurMinTemp", weather.main?.tempMin?.toInt()?.toString())
            .putExtra("CurMaxTemp", weather.main?.tempMax?.toInt()?.toString())
            .putExtra("CurCond", weather.weather?.firstOrNull()?.description)
            .putExtra("CurIcon", weather.weather?.firstOrNull()?.icon)
            .putExtra("CurSRise", weather.sys?.sunrise?.let { clock(it) })
            .putExtra("CurSSet", weather.sys?.sunset?.let { clock(it) })

        /**
         * Multiplying epoch seconds by 1000 gives the milliseconds Date needs. The result is
         * 12-hour time with AM/PM in English, in the device's default time zone.
         */
        private fun clock(epochSeconds: Long) = SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(Date(epochSeconds * 1000))

        /** With the location not permitted or turned off, the row offers to turn it on. */
        private fun bindLocationRequest() {
            // Before any location arrives, the action stays hidden, since bind already hid it.
            val current = location ?: return
            // The action is shown when either the permission is missing or GPS is off. A tap calls
            // the callback set by setLocationRequestCallback, if one was set.
            binding.tvAction.isVisible = !current.isLocationPermitted || !current.isGpsEnabled
            binding.tvAction.setOnClickListener { locationRequestCallback?.invoke() }
        }
    }

    private class NewsAdapter(private val items: List<NewsResponse.NewsItem>) : RecyclerView.Adapter<ViewHolderNewsItem>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolderNewsItem(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolderNewsItem, position: Int) = holder.bind(items[position])

        override fun getItemCount() = items.size
    }

    /** Rows of text, each with its own tap action. */
    private class TextRowsAdapter(private val rows: List<Pair<String, () -> Unit>>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * A bare TextView is the whole row; each bind sets its text and its tap action.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val (text, onClick) = rows[position]
            (holder.itemView as TextView).text = text
            holder.itemView.setOnClickListener { onClick() }
        }

        override fun getItemCount() = rows.size
    }
}
