/*
 * Renders each forecast day as one line of text in a TextView built in code. The icon, description
 * and hourly slots of WeatherListItem are not shown here.
 */
package net.solroza.airtelsc.ui.weather

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/** The forecast by day: the day, its weather and its high / low temperatures. */
class WeatherForecastAdapter(private val items: List<WeatherListItem>) : RecyclerView.Adapter<WeatherForecastAdapter.DayViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DayViewHolder(TextView(parent.context))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = items[position]
        // Temperatures round to the nearest whole degree, so 31.5 and 24.4 give "32° / 24°". A
        // null title prints as nothing, leaving the spaces on either side.
        holder.text.text = "${day.timeSeconds}  ${day.title.orEmpty()}  ${day.temperatureHigh.roundToInt()}° / ${day.temperatureLow.roundToInt()}°"
    }

    class DayViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
