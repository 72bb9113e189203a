/*
 * Lists plan entries as slider or subscription rows. Row callbacks, set on each bind, change the
 * matching entry's progress in place and notify that row. Slider changes then go to
 * SmartPlanProgressSync and SmartPlanAdapterRefresher, and some actions ask the listener for a
 * price. Entries are found by key, not position. The disable and enable helpers lock and unlock
 * sliders around a price fetch.
 */
package net.solroza.airtelsc.ui.smart_plan_new.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import net.solroza.airtelsc.databinding.EmptyItemBinding
import net.solroza.airtelsc.databinding.SmartPlanSliderBinding
import net.solroza.airtelsc.databinding.SmartPlanSubscriptionBinding

import net.solroza.airtelsc.extension.log
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.isBaseSlider
import net.solroza.airtelsc.model.smart_plan_new.isNotBaseSlider
import net.solroza.airtelsc.model.smart_plan_new.isSlider
import net.solroza.airtelsc.model.smart_plan_new.isSubscription
import net.solroza.airtelsc.utils.EmptyViewHolder

class SmartPlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // ── Adapter callback ───────────────────────────────────────────────────
    var listener: SmartPlanAdapter2? = null

    // ── Data ───────────────────────────────────────────────────────────────
    var mappings: ArrayList<SmartPlanSingleMap> = arrayListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Assigning a new list rebinds every row, while the edits below notify only the rows
            // they change.
            field = value; notifyDataSetChanged()
        }

    // ── Slider and progress helpers ────────────────────────────────────────
    fun disableSlidersExcept(id: String? = null) {
        // Every slider whose key differs from id is disabled and rebound. With the default null
        // id, each slider with a non-null key is disabled.
        mappings.forEachIndexed { position, map ->
            if (map.isSlider && map.key != id) {
                map.isSliderDisable = true
                notifyItemChanged(position)
            }
        }
    }

    fun enableSliders() {
        // Only sliders that are disabled now are touched, so enabled rows are not rebound.
        mappings.forEachIndexed { position, map ->
            if (map.isSlider && map.isSliderDisable) {
                map.isSliderDisable = false
                notifyItemChanged(position)
            }
        }
    }

    fun updateProgress(type: String?, value: Int) {
        // Only the first entry whose key matches is updated, because the return leaves the whole
        // method. Sliders and subscriptions both match. Setting shouldRefreshProgress true differs
        // from the user-driven paths below, which set it false.
        mappings.forEachIndexed { position, map ->
            if (map.key == type) {
                map.progress = value
                map.shouldRefreshProgress = true
                SmartPlanItemChanges.notifyChanged(this, position)
                notifyItemChanged(position)
                return
            }
        }
    }

    /**
     * Returns null when there is no base slider.
     */
    fun getBaseSliderProgress(): Int? = mappings.firstOrNull { it.isBaseSlider }?.progress

    fun restoreProgress(key: String?) {
        // A null or empty key leaves every slider as it is.
        if (key.isNullOrEmpty()) return
        try {
            // Key format: <type>_<progress>[__<type>_<progress>...]
            key.split("__").forEach { part ->
                val pair = part.split("_")
                // For the key "data_5__voice_3", "data_5" gives updateProgress("data", 5) and then
                // "voice_3" gives ("voice", 3). The first and last pieces are used, so "my_data_5"
                // gives type "my". A non-number at the end throws, and the exception is printed
                // and swallowed. Parts already applied stay applied.
                updateProgress(pair.first(), pair.last().toInt())
                SmartPlanAdapterRefresher.refresh(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setBaseSliderProgress(progress: Int) {
        // Only the first base slider is changed.
        mappings.forEachIndexed { position, map ->
            if (map.isBaseSlider) {
                map.progress = progress
                map.shouldRefreshProgress = true
                notifyItemChanged(position)
                return
            }
        }
    }

    override fun getItemCount(): Int = mappings.size

    override fun getItemViewType(position: Int): Int {
        val map = mappings[position]
        // Any entry that is not a slider gets the subscription row type, so this method returns
        // only these two types.
        return if (map.isSlider) SmartPlanViewType.SLIDER.type
        else SmartPlanViewType.SUBSCRIPTION.type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            SmartPlanViewType.SLIDER.type -> SmartPlanSliderViewHolder(
                SmartPlanSliderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false))

            SmartPlanViewType.SUBSCRIPTION.type -> SmartPlanSubscriptionViewHolder(
                SmartPlanSubscriptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
            )
            else -> EmptyViewHolder(EmptyItemBinding.inflate(LayoutInflater.from(parent.context),null,false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.let {
            // Callbacks are set again on every bind. The holder passes back the entry itself, so
            // handlers find it by key.
            when (it) {
                is SmartPlanSliderViewHolder -> {
                    it.bind(mappings[position])

                    it.setOnSliderProgressChanged { mapData, progress ->
                        updateSliderProgress(mapData, progress)
                    }

                    it.setOnSliderSelected { id ->
                        selectSlider(id)
                    }

                    it.setOnResetSliders {
                        resetSliders()
                    }

                    it.setOnBaseSliderChanged {
                        listener?.onPriceRequested()
                    }
                }
                is SmartPlanSubscriptionViewHolder -> {
                    it.bind(mappings[position])

                    it.setOnSubscriptionChecked { mapData, isChecked ->
                        updateSubscriptionCheck(mapData, isChecked)
                    }
                }
            }
        }
    }

    fun updateSliderProgress(data: SmartPlanSingleMap?, progress: Int?) {
        // Does nothing when either the entry or the progress is null.
        if (data == null || progress == null) return

        for ((position, map) in mappings.withIndex()) {
            if (map.isSlider && map.key == data.key) {
                map.progress = progress
                // The value came from the row itself, so the flag stays false here, unlike
                // updateProgress.
                map.shouldRefreshProgress = false
                SmartPlanItemChanges.notifyChanged(this, position)
                notifyItemChanged(position)
                break
            }
        }

        // The choice of sync depends on the entry that was passed in, not on the entry found
        // above. A null type is synced as an empty string, and any failure is printed and
        // swallowed.
        if (data.isNotBaseSlider) {
            try {
                SmartPlanProgressSync.syncProgress(this, data.type ?: "", progress)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            SmartPlanProgressSync.syncBaseSlider(this)
        }
        // The refresh runs even when no entry matched the key.
        SmartPlanAdapterRefresher.refresh(this)
    }

    fun resetSliders() {
        // Unlocks the sliders and then tells the listener the plan is confirmed.
        enableSliders()
        listener?.onPlanConfirmed()
    }

    fun selectSlider(id: String?) {
        // Only slider id stays enabled, and a null id reaches the listener as an empty string.
        disableSlidersExcept(id)
        listener?.onSliderChanged(id.orEmpty())
    }

    fun updateSubscriptionCheck(data: SmartPlanSingleMap?, isChecked: Boolean) {
        log("subscriptionCheckDidChanged() called")

        if (data != null) {
            for ((position, map) in mappings.withIndex()) {
                if (map.isSubscription && map.key == data.key) {
                    // A checked subscription is stored as progress 1 and an unchecked one as 0.
                    map.progress = when (isChecked) {
                        true -> 1
                        else -> 0
                    }
                    map.shouldRefreshProgress = false
                    SmartPlanItemChanges.notifyChanged(this, position)
                    notifyItemChanged(position)
                    break
                }
            }
            // A price is requested for any non-null entry, even when no subscription row matched.
            listener?.onPriceRequested()
        }
    }
}
