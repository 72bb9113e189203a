/*
 * Backs the easy-plan list with the dashboard subset of SmartPlanSingleMap entries and edits those
 * entries in place as sliders move or saved selections are applied. Each edit updates the entry's
 * fields, notifies the changed row and then calls the change callback, and slider moves also go
 * through SmartPlanProgressSync. Selecting a slider disables the others and reports its key to the
 * SmartPlanAdapter2 listener. Resetting re-enables the sliders and confirms the plan.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.EmptyItemBinding
import net.solroza.airtelsc.databinding.SliderItemBinding
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.isBaseSlider
import net.solroza.airtelsc.model.smart_plan_new.isNotBaseSlider
import net.solroza.airtelsc.model.smart_plan_new.isSlider
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter2
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanItemChanges
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanProgressSync
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanSliderViewHolder
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanViewType
import net.solroza.airtelsc.utils.EmptyViewHolder

class HomeSmartPlanAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	
	/* ---------------------------------------------------
	   Fields
	--------------------------------------------------- */
	
	private var listener: SmartPlanAdapter2? = null
	private var mappings: List<SmartPlanSingleMap> = emptyList()
	private var changeCallback: (() -> Unit)? = null
	
	/* ---------------------------------------------------
	   Public API
	--------------------------------------------------- */
	
	fun setCallback(callback: SmartPlanAdapter2?) {
		this.listener = callback
	}
	
	fun setChangeCallback(callback: (() -> Unit)?) {
		this.changeCallback = callback
	}
	
	@SuppressLint("NotifyDataSetChanged")
	fun setDashboardMappings(data: List<SmartPlanSingleMap>) {
		// Only entries whose dashboard flag is exactly true are kept. The filtered list holds the
		// caller's own objects, so the writes below change those objects too.
		mappings = data.filter { it.dashboard == true }
		notifyDataSetChanged()
	}
	
	fun disableSlidersExcept(except: String? = null) {
		mappings.forEachIndexed { index, map ->
			if (map.isSlider && map.key != except) {
				map.isSliderDisable = true
				notifyItemChanged(index)
			}
		}
	}
	
	fun enableSliders() {
		mappings.forEachIndexed { index, map ->
			if (map.isSlider && map.isSliderDisable) {
				map.isSliderDisable = false
				notifyItemChanged(index)
			}
		}
	}
	
	fun getMappings() = mappings
	
	fun setBaseSliderProgress(progress: Int) {
		mappings.forEachIndexed { index, map ->
			if (map.isBaseSlider) {
				map.progress = progress
				map.shouldRefreshProgress = true
				notifyItemChanged(index)
				// Stops after the first base slider, so any later base sliders keep their
				// progress.
				return
			}
		}
	}
	
	fun getBaseSliderProgress(): Int? =
		mappings.firstOrNull { it.isBaseSlider }?.progress
	
	/* ---------------------------------------------------
	   Applying selections
	--------------------------------------------------- */
	
	fun applyProgress(setKey: String?, progress: Int) {
		for ((index, map) in mappings.withIndex()) {
			
			// Matches the first entry with this key, whether or not it is a slider. The callback
			// at the end fires even when nothing matched.
			if (map.key != setKey) continue
			
			map.progress = progress
			map.shouldRefreshProgress = true
			
			// Looks up the option whose value equals the new progress; when no option matches,
			// valueText is cleared.
			map.valueText = map.options
				?.firstOrNull { it.value == progress }
				?.label
				.orEmpty()
			
			SmartPlanItemChanges.notifyChanged(this, index)
			
			notifyItemChanged(index)
			break
		}
		changeCallback?.invoke()
	}
	
	fun applySelections(selection: String?) {
		if (selection.isNullOrEmpty()) return
		
		try {
			// The expected format is key_progress pairs joined by a double underscore:
			// data_5__voice_10 applies data at 5, then voice at 10. A non-numeric progress throws,
			// which skips the later pairs while earlier ones stay applied.
			selection.split("__").forEach { item ->
				val split = item.split("_")
				applyProgress(split.first(), split.last().toInt())
			}
		} catch (ex: Exception) {
			ex.printStackTrace()
		}
	}
	
	/* ---------------------------------------------------
	   RecyclerView overrides
	--------------------------------------------------- */
	
	override fun getItemCount(): Int = mappings.size
	
	override fun getItemViewType(position: Int): Int {
		return if (mappings[position].isSlider) {
			SmartPlanViewType.SLIDER.type
		} else {
			SmartPlanViewType.SUBSCRIPTION.type
		}
	}
	
	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): RecyclerView.ViewHolder {
		
		val inflater = LayoutInflater.from(parent.context)
		
		return if (viewType == SmartPlanViewType.SLIDER.type) {
			val binding = SliderItemBinding.inflate(inflater, parent, false)
			SmartPlanSliderViewHolder(binding)
		} else {
			// Non-slider rows get an EmptyViewHolder, and onBindViewHolder leaves them untouched.
			val binding = EmptyItemBinding.inflate(inflater, null, false)
			EmptyViewHolder(binding)
		}
	}
	
	override fun onBindViewHolder(
		holder: RecyclerView.ViewHolder,
		position: Int
	) {
		
		if (holder is SmartPlanSliderViewHolder) {
			
			holder.bind(mappings[position])
			
			// The handlers are set again on every bind, so a recycled holder always reports to
			// this adapter.
			holder.setOnSliderProgressChanged { map, progress ->
				onSliderProgressChanged(map, progress)
			}
			
			holder.setOnSliderSelected { key ->
				onSliderSelected(key)
			}
			
			holder.setOnResetSliders {
				onSliderReset()
			}
		}
	}
	
	/* ---------------------------------------------------
	   Slider interactions
	--------------------------------------------------- */
	
	private fun onSliderProgressChanged(
		map: SmartPlanSingleMap?,
		value: Int?
	) {
		
		if (map == null || value == null) return
		
		for ((index, item) in mappings.withIndex()) {
			
			if (!item.isSlider) continue
			if (item.key != map.key) continue
			
			item.progress = value
			// The value came from the slider itself, so the refresh flag is cleared here. By
			// contrast, applyProgress and setBaseSliderProgress set it.
			item.shouldRefreshProgress = false
			SmartPlanItemChanges.notifyChanged(this, index)
			notifyItemChanged(index)
			break
		}
		
		// An exception from SmartPlanProgressSync is only logged, so the change callback below still runs.
		if (map.isNotBaseSlider) {
			try {
				SmartPlanProgressSync.syncProgress(
					this,
					map.type.orEmpty(),
					value
				)
			} catch (ex: Exception) {
				ex.printStackTrace()
			}
		} else {
			SmartPlanProgressSync.syncBaseSlider(this)
		}
		
		changeCallback?.invoke()
	}
	
	private fun onSliderSelected(key: String?) {
		// Locks every other slider while this one is in use, then passes the key, or an empty key
		// if null, to the listener.
		disableSlidersExcept(key)
		listener?.onSliderChanged(key.orEmpty())
	}
	
	private fun onSliderReset() {
		enableSliders()
		listener?.onPlanConfirmed()
	}
}
