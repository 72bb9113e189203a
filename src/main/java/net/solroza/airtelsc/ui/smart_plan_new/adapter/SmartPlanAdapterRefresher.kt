package net.solroza.airtelsc.ui.smart_plan_new.adapter

import net.solroza.airtelsc.ui.smart_plan_new.SmartPlanDealStore

/**
 * After the sliders changed: a mapping is marked dealSelected while its value is the one a deal of
 * the loaded matrix (deals: type + value) names for its type; the rows whose mark changes are redrawn.
 */
object SmartPlanAdapterRefresher {

    fun refresh(adapter: SmartPlanAdapter) {
        val deals = SmartPlanDealStore.deals()
        adapter.mappings.forEachIndexed { index, map ->
            val selected = deals.any { it.type == map.type && it.value != null && it.value == map.progress }
            if (map.dealSelected != selected) {
                map.dealSelected = selected
                adapter.notifyItemChanged(index)
            }
        }
    }
}
