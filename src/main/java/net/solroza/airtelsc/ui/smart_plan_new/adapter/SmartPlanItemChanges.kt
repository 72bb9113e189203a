package net.solroza.airtelsc.ui.smart_plan_new.adapter

import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter.HomeSmartPlanAdapter

/**
 * A mapping's progress changed: its shown value (valueText, also the purchase line's subtitle)
 * becomes the label of the option with that value; without such an option it stays as it was.
 */
object SmartPlanItemChanges {

    fun notifyChanged(adapter: SmartPlanAdapter, position: Int) = update(adapter.mappings.getOrNull(position))

    fun notifyChanged(adapter: HomeSmartPlanAdapter, position: Int) = update(adapter.getMappings().getOrNull(position))

    internal fun update(map: SmartPlanSingleMap?) {
        map ?: return
        map.options?.firstOrNull { it.value == map.progress }?.label?.let { map.valueText = it }
    }
}
