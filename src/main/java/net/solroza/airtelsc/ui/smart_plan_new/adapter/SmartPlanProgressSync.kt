package net.solroza.airtelsc.ui.smart_plan_new.adapter

import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.isBaseSlider
import net.solroza.airtelsc.model.smart_plan_new.isNotBaseSlider
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter.HomeSmartPlanAdapter
import kotlin.math.abs

/**
 * Keeps the sliders a valid combination, by the loaded matrix's eligibleOptions
 * (slider type -> its value -> the base slider values that go with it):
 * - a non-base slider moved: when the base slider's value is not one of those listed for the new
 *   value, the base slider moves to the nearest listed one;
 * - the base slider moved: every non-base slider whose value does not list the new base value
 *   moves to its nearest option that does.
 * Types or values the matrix does not list are left as they are.
 */
object SmartPlanProgressSync {

    var eligibleOptions: Map<String, Map<String, List<Int>>> = emptyMap()

    fun syncProgress(adapter: SmartPlanAdapter, type: String, value: Int) =
        syncProgress(adapter.mappings, type, value) { adapter.notifyItemChanged(it) }

    fun syncProgress(adapter: HomeSmartPlanAdapter, type: String, value: Int) =
        syncProgress(adapter.getMappings(), type, value) { adapter.notifyItemChanged(it) }

    fun syncBaseSlider(adapter: SmartPlanAdapter) = syncBaseSlider(adapter.mappings) { adapter.notifyItemChanged(it) }

    fun syncBaseSlider(adapter: HomeSmartPlanAdapter) = syncBaseSlider(adapter.getMappings()) { adapter.notifyItemChanged(it) }

    private fun allowedBase(type: String?, value: Int?): List<Int>? =
        eligibleOptions[type.orEmpty()]?.get((value ?: 0).toString())

    private fun syncProgress(mappings: List<SmartPlanSingleMap>, type: String, value: Int, changed: (Int) -> Unit) {
        val allowed = allowedBase(type, value)
        if (allowed.isNullOrEmpty()) return
        val index = mappings.indexOfFirst { it.isBaseSlider }
        val base = mappings.getOrNull(index) ?: return
        val current = base.progress ?: 0
        if (current in allowed) return
        setProgress(base, allowed.minBy { abs(it - current) })
        changed(index)
    }

    private fun syncBaseSlider(mappings: List<SmartPlanSingleMap>, changed: (Int) -> Unit) {
        val baseValue = mappings.firstOrNull { it.isBaseSlider }?.progress ?: return
        mappings.forEachIndexed { index, map ->
            if (!map.isNotBaseSlider) return@forEachIndexed
            val allowed = allowedBase(map.type, map.progress) ?: return@forEachIndexed
            if (baseValue in allowed) return@forEachIndexed
            val current = map.progress ?: 0
            val next = map.options.orEmpty().mapNotNull { it.value }
                .filter { allowedBase(map.type, it)?.contains(baseValue) == true }
                .minByOrNull { abs(it - current) } ?: return@forEachIndexed
            setProgress(map, next)
            changed(index)
        }
    }

    private fun setProgress(map: SmartPlanSingleMap, progress: Int) {
        map.progress = progress
        // A programmatic change, like the adapters' own updates from outside the slider.
        map.shouldRefreshProgress = true
        SmartPlanItemChanges.update(map)
    }
}
