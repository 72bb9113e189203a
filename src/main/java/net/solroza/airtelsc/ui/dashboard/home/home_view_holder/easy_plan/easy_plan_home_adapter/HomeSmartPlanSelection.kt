/*
 * Reads the home smart plan adapter's current mappings in two forms: as one combination key string
 * and as a list of purchase items.
 */
package net.solroza.airtelsc.ui.dashboard.home.home_view_holder.easy_plan.easy_plan_home_adapter

import net.solroza.airtelsc.ui.smart_plan_new.adapter.combinationKey
import net.solroza.airtelsc.ui.smart_plan_new.adapter.purchaseItems
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem

fun HomeSmartPlanAdapter.selectedValues(): String = getMappings().combinationKey()

fun HomeSmartPlanAdapter.selectedPlans(): ArrayList<BuyPlanItem> = getMappings().purchaseItems()
