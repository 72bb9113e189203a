/*
 * Shows a card of five daily prayer times, an optional title and a button asking the user to turn
 * on location. showNamazTiming fills the time rows, or shows the no-data layout when there is no
 * response. updateLocationPrompt then decides whether the button shows, and it reads the no-data
 * layout's visibility to do so. Because of that, the prompt only matches the current data if
 * showNamazTiming ran before it. A tap on the button is passed to onClickCallback, which the owner
 * of the holder sets.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle.view_holder

import android.content.Context
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatTimestamp
import net.solroza.airtelsc.extension.printLog
import net.solroza.airtelsc.extension.setDrawableStart
import net.solroza.airtelsc.model.lifestyle_namaz_timing.NamazTimingResponseWithSingleApp
import net.solroza.airtelsc.ui.fetch_location.LocationState
import net.solroza.airtelsc.databinding.NamazTimingBinding

class NamazTimingViewHolder(val binding: NamazTimingBinding) :
    RecyclerView.ViewHolder(binding.root) {
    private val contextLazy = lazy { binding.root.context }
    private val context: Context by contextLazy

    /**
     * While this is null, taps on the location button do nothing.
     */
    var onClickCallback: (() -> Unit)? = null

    private val islamicPodcastTag = "islamic_podcast"
    private val sehriIftaarTag = "sehri_iftaar"
    private val hajjRegistrationTag = "hajj_registration"
    private val readQuranTag = "read_quran"

    init {
        with(binding) {
            with(binding) {
                // The listener is registered once, at construction. It reads onClickCallback only
                // when a tap happens, so the callback can be set or changed later.
                btTurnLocationOn.setOnClickListener {
                    dispatchClick(namazTiming = this@NamazTimingViewHolder)
                }
            }
        }
    }

    fun showNamazTiming(appResponse: NamazTimingResponseWithSingleApp?) {

        printLog("showNamazTiming ${appResponse != null}", "NamazTimingViewHolder")

        // The no-data layout is visible only when the response is null.
        binding.layoutNoData.isVisible = appResponse == null

        appResponse?.let {
            // Prayer times are given in seconds and formatted as milliseconds
            with(binding.layoutFajr) {
                tvNamazWaqt.text = context.getString(R.string.fajr)
                tvNamazWaqt.setDrawableStart(R.drawable.ic_namaz_time_fazr)

                // Each time arrives in seconds and is multiplied by 1000, so 3600 becomes
                // 3,600,000 ms. For a result such as "05:12 AM", dropLast(3) removes the space and
                // the marker, leaving "05:12", and takeLast(2) keeps "AM". When the value is null,
                // the row keeps its earlier time text.
                it.fajr?.toLong()?.times(1000)?.formatTimestamp(
                    "hh:mm aaa"
                )?.let { formattedDate ->
                    tvTimerText.text = formattedDate.dropLast(3)
                    tvTimerTag.text = formattedDate.takeLast(2)
                }
            }

            with(binding.layoutDhuhr) {
                tvNamazWaqt.text = context.getString(R.string.dhuhr)
                tvNamazWaqt.setDrawableStart(R.drawable.ic_namaz_time_dhuhr)

                it.dhuhr?.toLong()?.times(1000)?.formatTimestamp(
                    "hh:mm aaa"
                )?.let { formattedDate ->
                    tvTimerText.text = formattedDate.dropLast(3)
                    tvTimerTag.text = formattedDate.takeLast(2)
                }
            }

            with(binding.layoutAsr) {
                tvNamazWaqt.text = context.getString(R.string.asr)
                tvNamazWaqt.setDrawableStart(R.drawable.ic_namaz_time_asr)

                it.asr?.toLong()?.times(1000)?.formatTimestamp(
                    "hh:mm aaa"
                )?.let { formattedDate ->
                    tvTimerText.text = formattedDate.dropLast(3)
                    tvTimerTag.text = formattedDate.takeLast(2)
                }
            }

            with(binding.layoutMaghrib) {
                tvNamazWaqt.text = context.getString(R.string.maghrib)
                tvNamazWaqt.setDrawableStart(R.drawable.ic_namaz_time_magrib)

                it.maghrib?.toLong()?.times(1000)?.formatTimestamp(
                    "hh:mm aaa"
                )?.let { formattedDate ->
                    tvTimerText.text = formattedDate.dropLast(3)
                    tvTimerTag.text = formattedDate.takeLast(2)
                }
            }

            with(binding.layoutIsha) {
                tvNamazWaqt.text = context.getString(R.string.isha)
                tvNamazWaqt.setDrawableStart(R.drawable.ic_namaz_time_isha)

                // Isha follows the same seconds-to-milliseconds steps and the same split into time
                // and marker as the other four rows.
                it.isha?.toLong()?.times(1000)?.formatTimestamp(
                    "hh:mm aaa"
                )?.let { formattedDate ->
                    tvTimerText.text = formattedDate.dropLast(3)
                    tvTimerTag.text = formattedDate.takeLast(2)
                }
            }
        }
    }

    fun setTitleText(text: String?) {
        // A null or empty title leaves the text already shown.
        if (!text.isNullOrEmpty()) {
            binding.tvNamazTiming.text = text
        }
    }

    fun updateLocationPrompt(location: LocationState?) {
        // A null state leaves the button as it was.
        location?.let {

            // The button is hidden only when the permission is granted and location is also
            // enabled.
            if (it.hasLocationPermission() && it.isLocationEnabled()) {
                binding.btTurnLocationOn.isVisible = false
            } else if (!it.hasLocationPermission() && !binding.layoutNoData.isVisible) {
                binding.btTurnLocationOn.text =
                    context.getString(R.string.turn_on_location)

                binding.btTurnLocationOn.isVisible = true
            } else if (!it.isLocationEnabled() && !binding.layoutNoData.isVisible) {
                binding.btTurnLocationOn.text =
                    context.getString(R.string.turn_on_location)

                binding.btTurnLocationOn.isVisible = true
            }
        }
    }

    private fun dispatchClick(namazTiming: NamazTimingViewHolder) {
        // The callback is read from the holder passed in, and here that is always this holder.
        namazTiming.onClickCallback?.invoke()
    }
}
