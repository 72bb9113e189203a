/*
 * Binds one RecyclerView row that shows today's prayer times, a live countdown, the next sunrise,
 * a Hijri date and the location state. showNamazTiming picks today's entry. It renders the prayer
 * list through a Compose screen fed by buildNamazState, and fills the classic views for the
 * countdown and dates. Tapping a prayer either cancels its stored alarm or opens AlarmTimeDialog
 * to schedule one. The alarm flags are re-read from PreferenceManager.namazAlarmList each time the
 * state is rebuilt, which is why the state is rebuilt after a cancel or a schedule. startCountdown
 * keeps at most one CountDownTimer per holder.
 */
package net.solroza.airtelsc.ui.dashboard.lifestyle.view_holder.namaz_timing

import net.solroza.airtelsc.model.namaz_alarm.AlarmEntry
import android.os.Build
import android.os.CountDownTimer
import android.view.View
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.ItemNamazTimingBinding
import dialog.AlarmTimeDialog
import dialog.AlarmTimeListener
import java.util.ArrayList
import java.util.LinkedHashSet
import net.solroza.airtelsc.R
import net.solroza.airtelsc.extension.formatTime
import net.solroza.airtelsc.extension.localize
import net.solroza.airtelsc.ui.fetch_location.FetchedLocation
import net.solroza.airtelsc.utils.AlarmScheduler
import net.solroza.airtelsc.utils.AzanPlayer
import net.solroza.airtelsc.utils.PermissionUtils
import net.solroza.airtelsc.utils.PreferenceManager
import net.solroza.airtelsc.utils.Utils
import net.solroza.robisc.model.lifestyle_namaz_timing.NamazTimingWithSingleAppModel
import net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing.NamazTimingComposeScreen
import net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing.NamazTimingItem
import net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing.NamazTimingState
import net.solroza.robisc.ui.dashboard.home.view_holder.namaz_timing.NamazTimingSunInfo

class NamazTimingViewHolder(
    val binding: ItemNamazTimingBinding, var fragmentManager: FragmentManager?

) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Taken from the root view of the binding, so it is the context the row was inflated with; it
     * is used for strings, drawables, permission checks and alarm scheduling.
     */
    private val mContext by lazy { binding.root.context }

    /**
     * Null until setOnLocationClickListener is called; a tap before that does nothing.
     */
    private var onLocationClickListener: (() -> kotlin.Unit)? = null
    private var onViewMoreClickListener: (() -> kotlin.Unit)? = null
    /**
     * Held so a later bind or countdown can cancel the running timer before starting a new one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The click handlers read the listener fields at tap time, so the set methods may be called
     * before or after the handlers are installed.
     */
    init {
        binding.tvTurnOnLocation.setOnClickListener {
            onLocationClickListener?.invoke()
        }
        binding.btnViewMore.setOnClickListener {
            onViewMoreClickListener?.invoke()
        }
    }

    /**
     * Returns the label of the current prayer window and the milliseconds left until that window
     * ends. Stored times are epoch seconds, and a missing time counts as 0. For example, with fajr
     * at 04:30, sunrise at 05:50 and the time now 05:00, the result is the fajr label with
     * 3,000,000 ms (50 minutes).
     */
    fun getNextPrayerCountdown(data: NamazTimingWithSingleAppModel): Pair<String?, Long> {

        val currentTime = System.currentTimeMillis()
        val fajrTimeInMilliSecond = (data.fajr?.toLong() ?: 0) * 1000
        val sunriseTimeInMilliSecond = (data.sunrise?.toLong() ?: 0) * 1000
        val dhuhrTimeInMilliSecond = (data.dhuhr?.toLong() ?: 0) * 1000
        val asrTimeInMilliSecond = (data.asr?.toLong() ?: 0) * 1000
        val maghribTimeInMilliSecond = (data.maghrib?.toLong() ?: 0) * 1000
        val ishaTimeInMilliSecond = (data.isha?.toLong() ?: 0) * 1000

        // The "+ 1" makes a window start one millisecond after the prayer time. At exactly fajr
        // time, none of the windows match, and the final branch returns a null label.
        return if (fajrTimeInMilliSecond + 1 <= currentTime && currentTime < sunriseTimeInMilliSecond) {
            Pair(mContext.getString(R.string.fajr), sunriseTimeInMilliSecond - (currentTime))

        } else if (dhuhrTimeInMilliSecond + 1 <= currentTime && currentTime < asrTimeInMilliSecond) {
            Pair(mContext.getString(R.string.dhuhr), asrTimeInMilliSecond - (currentTime))

        } else if (asrTimeInMilliSecond + 1 <= currentTime && currentTime < maghribTimeInMilliSecond) {
            Pair(mContext.getString(R.string.asr), maghribTimeInMilliSecond - currentTime)

        } else if (maghribTimeInMilliSecond + 1 <= currentTime && currentTime < ishaTimeInMilliSecond) {
            Pair(mContext.getString(R.string.maghrib), ishaTimeInMilliSecond - currentTime)

        } else if (currentTime > ishaTimeInMilliSecond) {
            // After isha, the countdown runs to the next fajr taken from the stored timing list. A
            // Utils.getNextPrayerTime result's second value is used as that time in milliseconds.
            Pair(mContext.getString(R.string.isha), (PreferenceManager.namazTimingList?.let { Utils.getNextPrayerTime(it, "fajr") }?.second ?: 0L) - currentTime)
        } else if (currentTime < fajrTimeInMilliSecond) {
            // Before today's fajr the previous night's isha is still running, so the label is isha
            // and the target is today's fajr.
            Pair(mContext.getString(R.string.isha), fajrTimeInMilliSecond - currentTime)

        } else {
            // Reached between sunrise and dhuhr, and at exact boundary instants. The null label
            // makes showNamazTiming hide the countdown.
            Pair(null, fajrTimeInMilliSecond - currentTime)
        }
    }

    /**
     * Adds items in the fixed order fajr, dhuhr, asr, maghrib, isha, and skips any prayer whose
     * time is null. Sunrise and sunset are not included here.
     */
    fun buildPrayerItems(data: NamazTimingWithSingleAppModel?): List<NamazTimingItem> {
        return mutableListOf<NamazTimingItem>().apply {
            data?.fajr?.let {
                // The stored alarm name must equal the lowercase id exactly. An entry saved as
                // "Fajr" would leave the flag false.
                val isAlarmSet = PreferenceManager.namazAlarmList?.firstOrNull { item -> item.name.equals("fajr") } != null
                // dropLast(3) cuts the last three characters of the formatted time, so an output
                // like "05:12 AM" shows as "05:12".
                add(NamazTimingItem(iconRes = R.drawable.ic_fajr_new, id="fajr", title = mContext.getString(R.string.fajr), time = it.toLong().times(1000).formatTime("hh:mm aaa").dropLast(3), isAlarmSet = isAlarmSet))

            }
            data?.dhuhr?.let {
                val isAlarmSet = PreferenceManager.namazAlarmList?.firstOrNull { item -> item.name.equals("dhuhr") } != null
                add(NamazTimingItem(iconRes = R.drawable.ic_duhr_new, id = "dhuhr", title = mContext.getString(R.string.dhuhr), time =  it.toLong().times(1000).formatTime("hh:mm aaa").dropLast(3), isAlarmSet = isAlarmSet))
            }
            data?.asr?.let {
                val isAlarmSet = PreferenceManager.namazAlarmList?.firstOrNull { item -> item.name.equals("asr") } != null
                add(NamazTimingItem(iconRes = R.drawable.ic_asr_new, id = "asr", title = mContext.getString(R.string.asr), time =  it.toLong().times(1000).formatTime("hh:mm aaa").dropLast(3), isAlarmSet = isAlarmSet))
            }
            data?.maghrib?.let {
                val isAlarmSet = PreferenceManager.namazAlarmList?.firstOrNull { item -> item.name.equals("maghrib") } != null
                add(NamazTimingItem(iconRes = R.drawable.ic_magrib_new, id = "maghrib", title = mContext.getString(R.string.maghrib), time =  it.toLong().times(1000).formatTime("hh:mm aaa").dropLast(3), isAlarmSet = isAlarmSet))
            }
            data?.isha?.let {
                val isAlarmSet = PreferenceManager.namazAlarmList?.firstOrNull { item -> item.name.equals("isha") } != null
                add(NamazTimingItem(iconRes = R.drawable.ic_isha_new, id = "isha", title = mContext.getString(R.string.isha), time =  it.toLong().times(1000).formatTime("hh:mm aaa").dropLast(3), isAlarmSet = isAlarmSet))
            }

        }
    }

    /**
     * Sunrise and sunset go through the same formatting as the prayer items. A missing value stays
     * null instead of becoming 0.
     */
    fun buildNamazState(data: NamazTimingWithSingleAppModel?): NamazTimingState {
        return NamazTimingState(prayerItems = buildPrayerItems(data)).apply { sunInfo = NamazTimingSunInfo(sunrise = data?.sunrise?.toLong()?.times(1000)?.formatTime("hh:mm aaa")?.dropLast(3), sunset = data?.sunset?.toLong()?.times(1000)?.formatTime("hh:mm aaa")?.dropLast(3), todayRes = R.drawable.ic_fajr_new) }
    }

    // Keeps the first entry per prayer name and drops entries without a name
    fun removeDuplicateEntries(list: MutableList<AlarmEntry>): List<AlarmEntry> {
        val seen = LinkedHashSet<String>()
        val result = ArrayList<AlarmEntry>()
        for (entry in list) {
            // The name check is case-sensitive, so "Fajr" and "fajr" are both kept. seen.add
            // returns false for a repeated name, which skips that entry.
            if (entry.name != null && seen.add(entry.name!!)) {
                result.add(entry)
            }
        }
        return result
    }


    fun showNamazTiming(model: List<NamazTimingWithSingleAppModel>?) {
        // When a model list is passed, only that list is searched for today's date. The stored
        // list is used only when the model is null.
        val namazTiming = if (model != null) model.firstOrNull { it.date.equals(Utils.getCurrentDate()) } else PreferenceManager.namazTimingList?.firstOrNull { it.date.equals(Utils.getCurrentDate()) }

        namazTiming?.let { data ->

            if (PreferenceManager.namazTimingList?.isEmpty() == true) return

            // setContent replaces any earlier composition on this view, so rebinding the holder
            // does not stack screens.
            binding.composeView.setContent {
                // remember keeps this state across recompositions. The next line reassigns it on
                // every recomposition so the alarm flags follow the stored list.
                var namazTimingModel = remember {
                    mutableStateOf(
                        NamazTimingState()
                    )
                }
                namazTimingModel.value = buildNamazState(data)

                NamazTimingComposeScreen(
                    data = namazTimingModel.value,
                    onItemClick = { item ->
                        AzanPlayer.stop()
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Exact alarms need explicit permission from Android 12 on. Without
                            // it, the tap sends the user to the system settings and neither
                            // schedules nor cancels anything.
                            val allowed = PermissionUtils.canScheduleExactAlarm(mContext)
                            if (allowed == false) {
                                PermissionUtils.openExactAlarmSettings(mContext)
                                return@NamazTimingComposeScreen
                            }
                        }

                        namazTimingModel.value = buildNamazState(data)
                        val alarmList = PreferenceManager.namazAlarmList
                        val alarm = alarmList?.firstOrNull { it.name?.lowercase().equals(item.id) }
                        alarm?.let {
                            // The new list starts from a deduplicated copy of the stored alarms.
                            // Only the entry that was found for this prayer is then removed.
                            val alarms = arrayListOf<AlarmEntry>()
                            alarmList?.let { alarms.addAll(removeDuplicateEntries(it.toMutableList())) }
                            // The removal is repeated once per stored entry with the same name.
                            // Because it removes by equality, any extra calls after the first
                            // match leave the list unchanged.
                            alarmList?.forEach { cal -> if (cal.name.equals(alarm.name)) alarms.remove(it) }

                            // Cancelling happens in two parts: the system alarm is cancelled by
                            // its prayer id, and the trimmed list is written back.
                            val alarmScheduleModel = AlarmScheduler(mContext)
                            item.id?.let { id ->
                                val alarmId = Utils.getPrayerId(id)
                                // If Utils.getPrayerId gives no id for this item, neither the
                                // cancel nor the write-back happens, so the flag stays set.
                                alarmId?.let {
                                    alarmScheduleModel.cancelAlarm(alarmId.toInt())
                                    PreferenceManager.namazAlarmList = alarms
                                }
                            }
                            // Rebuilding re-reads PreferenceManager.namazAlarmList, which turns
                            // the item's alarm icon off once the list has been saved.
                            namazTimingModel.value = buildNamazState(data)
                        } ?: run {
                            // No stored alarm matched this prayer, so the tap starts scheduling.
                            // The user first picks how many minutes before the prayer the alarm
                            // should ring.
                            val alarmTimeDialog = AlarmTimeDialog.newInstance(object : AlarmTimeListener {
                                override fun onTimeSelected(minutesBefore: Int) {
                                    val name = item.id ?: return
                                    // The entry from Utils.getNextPrayerTime is passed whole as
                                    // waqtEntry. Its first value serves as the alarm id.
                                    val waqth = PreferenceManager.namazTimingList?.let {
                                        Utils.getNextPrayerTime(
                                            it, item.id
                                        )
                                    }
                                    // If no upcoming time is found for this prayer, no alarm is
                                    // scheduled, though the state is still rebuilt below.
                                    waqth?.first?.let { alarmId ->
                                        val alarmScheduleModel = AlarmScheduler(mContext)
                                        alarmScheduleModel.scheduleAlarm(
                                            alarmId = alarmId,
                                            alarmName = name,
                                            offsetMinutes = minutesBefore,
                                            waqtEntry = waqth,
                                            context = mContext
                                        )
                                    }
                                    namazTimingModel.value = buildNamazState(data)
                                }
                            })
                            // The dialog is shown only when the holder was given a
                            // FragmentManager. Otherwise the tap ends after the lookup.
                            fragmentManager?.let { alarmTimeDialog.show(it, AlarmTimeDialog.Companion::class.java.simpleName) }

                        }
                    }
                )
            }

            // Today's sunrise in milliseconds. It serves as the fallback when the stored list
            // gives no next sunrise.
            val sunriseTimeInMilliSecond = (namazTiming.sunrise?.toLong() ?: 0) * 1000


            // A null label hides the whole countdown block. Otherwise the prayer name fills the
            // "%waqth%" placeholder, followed by a trailing space, and the timer starts.
            getNextPrayerCountdown(namazTiming).let {
                if (it.first != null) {
                    val template = mContext.getString(R.string.time_ends_in_title)
                    binding.tvTimeEndsInTitle.text = template.replace("%waqth%",it.first?:"") + " "
                    binding.countdownContainer.visibility = View.VISIBLE
                    startCountdown(it)
                } else {
                    binding.countdownContainer.visibility = View.GONE
                }
            }

            // The sunrise label shows the next sunrise from the stored list, which after sunrise
            // can fall on the following day.
            val sunriseDetail = PreferenceManager.namazTimingList?.let { Utils.getNextPrayerTime(it, "sunrise") }
            val sunriseTime = (sunriseDetail?.second ?: (sunriseTimeInMilliSecond)).formatTime("hh:mm aaa").dropLast(3)
            val nextSunrise = mContext.getString(R.string.noor_next_sunrise)

            binding.ivSunrise.setImageDrawable(mContext.getDrawable(R.drawable.ic_fajr_new))
            binding.tvNextSunriseLabel.text = nextSunrise
            binding.tvNextSunriseTime.text = sunriseTime
            binding.tvViewMore.text = mContext.getString(R.string.noor_view_more)
            binding.tvNamazTime.text = mContext.getString(R.string.noor_namaz_time)


            if (data.hijriDate != null) {
                // The null check above ensures the empty-string fallback is never used here. The
                // returned triple holds the month, year and day.
                val triple = Utils.formatIslamicDate(data.hijriDate ?: "")

                val replacements = mapOf(
                    "%month%" to triple.first.localize(),  // key "%month%" corresponds to triple's first element
                    "%year%" to triple.second.toString().localize(),  // key "%year%" corresponds to triple's second element
                    "%date%" to triple.third.toString().localize()  // key "%date%" corresponds to triple's third element
                )

                // Create a regex pattern that matches any of the keys in the map
                val regexPattern = replacements.keys.joinToString("|").toRegex()

                // Replace the matched placeholders in the template
                val replacedText = mContext.getString(R.string.noor_arabic_time).replace(regexPattern) { matchResult ->
                    // Return the corresponding replacement value for the matched key
                    replacements[matchResult.value] ?: matchResult.value
                }

                // When hijriDate is null this view is left unchanged, so a recycled row may still
                // show an earlier date.
                binding.tvArabicDate.text = replacedText
            }
        }
    }

    /**
     * Cancelling first ensures only one timer writes to this row, even when showNamazTiming runs
     * again on the same or a recycled holder.
     */
    fun startCountdown(pair: Pair<String?, Long>) {
        countDownTimer?.cancel()
        // The timer ticks once per second for the remaining time. If the time left is zero or
        // negative, Android's CountDownTimer calls onFinish straight away and the block is hidden.
        countDownTimer = object : CountDownTimer(pair.second, 1000) {
            override fun onTick(millisUntilFinished: Long) {

                // Calculate the seconds, minutes, and hours
                val seconds = (millisUntilFinished / 1000) % 60
                val minutes = (millisUntilFinished / (1000 * 60)) % 60
                // Hours wrap at 24. For example, 90,061,000 ms is 25 h 1 min 1 s, which shows as
                // hour 1, minute 1, second 1.
                val hours = (millisUntilFinished / (1000 * 60 * 60)) % 24

                val replacements = mapOf(
                    "%hour%" to hours.toString().localize(),    // Replace %hour% with the calculated hours
                    "%min%" to minutes.toString().localize(),   // Replace %min% with the calculated minutes
                    "%sec%" to seconds.toString().localize()    // Replace %sec% with the calculated seconds
                )

                // Compile a regex pattern that matches the keys in the map
                val regexPattern = Regex(replacements.keys.joinToString("|"))

                // Under one hour, the template without an hour part is used, so "0" hours is never
                // shown.
                val template = if (hours > 0) mContext.getString(R.string.time_ends_in_time) else mContext.getString(R.string.time_ends_in_time_without_hour)

                // Replace the placeholders in the template with their corresponding values
                val text = template.replace(regexPattern) { matchResult ->
                    replacements[matchResult.value] ?: matchResult.value
                }

                binding.tvTimeEndsInTime.text = text
            }

            // When time runs out the block is only hidden. It stays hidden until showNamazTiming
            // runs again and starts a new countdown.
            override fun onFinish() {
                binding.countdownContainer.visibility = View.GONE
            }
        }.apply {
            start()
        }
    }

    /**
     * A null location leaves every location view as it is.
     */
    fun updateLocationVisibility(location: FetchedLocation?) {
        if (location == null) {
            return
        }

        // While the loading view is visible, only the turn-on prompt is hidden, and the location
        // name keeps its current visibility and text.
        if (binding.locationLoadingView.visibility == View.VISIBLE) {
            binding.tvTurnOnLocation.visibility = View.GONE
        } else if (location.isPermissionGranted && location.isGpsEnabled) {
            binding.tvTurnOnLocation.visibility = View.GONE
            binding.tvLocationName.visibility = View.VISIBLE
            binding.tvLocationName.text = location.address
        } else if (!location.isPermissionGranted && binding.locationLoadingView.visibility != View.VISIBLE) {
            binding.tvTurnOnLocation.text = mContext.getString(R.string.turn_on_location)
            binding.tvTurnOnLocation.visibility = View.VISIBLE
            binding.tvLocationName.visibility = View.GONE
        } else if (!location.isGpsEnabled && binding.locationLoadingView.visibility != View.VISIBLE) {
            binding.tvTurnOnLocation.text = mContext.getString(R.string.turn_on_location)
            binding.tvTurnOnLocation.visibility = View.VISIBLE
            binding.tvLocationName.visibility = View.GONE
        }
    }

    /**
     * Stores the callback used by the turn-on-location tap handler set in init.
     */
    fun setOnLocationClickListener(listener: () -> Unit) {
        this.onLocationClickListener = listener
    }

    /**
     * Stores the callback used by the view-more button tap handler set in init.
     */
    fun setOnViewMoreClickListener(listener: () -> Unit) {
        this.onViewMoreClickListener = listener
    }

}
