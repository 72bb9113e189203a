package net.solroza.airtelsc.ui.smart_plan_new.adapter

import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.model.smart_plan_new.hasProgress
import net.solroza.airtelsc.model.smart_plan_new.isSlider
import net.solroza.airtelsc.model.smart_plan_new.isSubscription
import net.solroza.airtelsc.model.smart_plan_new.progressValue
import net.solroza.airtelsc.ui.smart_plan_new.purchase.BuyPlanItem

/** The combination key "key_progress__key_progress" of the mappings, in list order (the form applySelections reads). */
fun List<SmartPlanSingleMap>.combinationKey(): String =
    filter { it.key != null }.joinToString("__") { "${it.key}_${it.progressValue()}" }

/** The chosen lines: every mapping with progress (a slider set above 0, a checked subscription). */
fun List<SmartPlanSingleMap>.purchaseItems(): ArrayList<BuyPlanItem> =
    filter { it.hasProgress() }.mapTo(ArrayList()) {
        BuyPlanItem(
            title = it.label,
            subtitle = it.valueText,
            icon = it.logo,
            isPackItem = it.isSlider,
            isSubscription = it.isSubscription
        )
    }

fun SmartPlanAdapter.getCombinationKey(): String = mappings.combinationKey()

fun SmartPlanAdapter.getPurchaseItems(): ArrayList<BuyPlanItem> = mappings.purchaseItems()
