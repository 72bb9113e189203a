/*
 * Hosts the home-screen easy-plan card: a RecyclerView of plan sliders driven by
 * HomeSmartPlanAdapter, plus a price label, a progress bar and two buttons. Most methods forward
 * to the adapter through safe calls, since the field is nullable until setupMappingAdapter assigns
 * it. The button handlers are installed once in init and read the current action fields, so the
 * host can swap or clear actions at any time.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import net.solroza.airtelsc.databinding.EasyPlanBinding
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter.HomeSmartPlanAdapter
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter.selectedPlans
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter.selectedValues
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanAdapter2
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem

class HomeEasyPlanViewHolder(
    private val binding: EasyPlanBinding,
    private val smartPlanCallback: SmartPlanAdapter2?
) : RecyclerView.ViewHolder(binding.root) {
	
	private var planAdapter: HomeSmartPlanAdapter? = null
	private var primaryClickAction: (() -> Unit)? = null
	private var secondaryClickAction: (() -> Unit)? = null
	
	init {
		setupMappingAdapter()
		// The field is read at click time, so a null action makes the tap do nothing.
		binding.primaryButton.setOnClickListener {
			primaryClickAction?.invoke()
		}

		binding.secondaryButton.setOnClickListener {
			secondaryClickAction?.invoke()
		}
	}
	
	private fun onPackValueChanged() {
		// No action needed when a pack value changes
	}
	
	private fun setupMappingAdapter() {
		planAdapter = HomeSmartPlanAdapter().also {
			binding.planRecycler.adapter = it
			// With no item animator, the frequent notifyItemChanged calls from slider updates
			// redraw rows without change animations.
			binding.planRecycler.itemAnimator = null
			it.setCallback(smartPlanCallback)
			it.setChangeCallback { onPackValueChanged() }
		}
	}
	
	fun setMappings(mappings: ArrayList<SmartPlanSingleMap>) {
		planAdapter?.setDashboardMappings(mappings)
	}
	
	/**
	 * This passes the default null key, so every slider with a non-null key is disabled.
	 */
	fun clearSliderSelection() {
		planAdapter?.disableSlidersExcept()
	}
	
	fun enableSliders() {
		planAdapter?.enableSliders()
	}
	
	fun getSelectedValues(): String? {
		return planAdapter?.selectedValues()
	}
	
	fun getSelectedPlans(): ArrayList<BuyPlanItem>? {
		return planAdapter?.selectedPlans()
	}
	
	fun restoreSelections(key: String?) {
		planAdapter?.applySelections(key)
	}
	
	fun setPrimaryClickListener(action: (() -> Unit)?) {
		primaryClickAction = action
	}
	
	fun setSecondaryClickListener(action: (() -> Unit)?) {
		secondaryClickAction = action
	}
	
	/**
	 * Hides the price behind a spinner and blocks the secondary button; showReady reverses all
	 * three changes.
	 */
	fun showLoading() {
		binding.priceText.visibility = View.INVISIBLE
		binding.progress.visibility = View.VISIBLE
		binding.secondaryButton.isEnabled = false
	}
	
	fun showReady() {
		binding.progress.visibility = View.INVISIBLE
		binding.priceText.visibility = View.VISIBLE
		binding.secondaryButton.isEnabled = true
	}
	
	fun setPriceText(priceText: String) {
		binding.priceText.text = priceText
	}
}
