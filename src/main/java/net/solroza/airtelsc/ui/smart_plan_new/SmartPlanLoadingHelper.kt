package net.solroza.airtelsc.ui.smart_plan_new

import android.view.View
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanProgressSync
import net.solroza.airtelsc.utils.GlobalVariable

/**
 * SmartPlanNewActivity's price row (layoutBuyNow: price, its loading spinner, Buy now) and the
 * loaded matrix's bundles and mappings.
 */
object SmartPlanLoadingHelper {

    private var mappings: List<SmartPlanSingleMap> = emptyList()

    fun showPriceLoading(activity: SmartPlanNewActivity) = with(activity.binding.content.layoutBuyNow) {
        tvBundlePrice.visibility = View.INVISIBLE
        progressBundlePrice.visibility = View.VISIBLE
        buttonBuyNow.isEnabled = false
    }

    fun hidePriceLoading(activity: SmartPlanNewActivity) = with(activity.binding.content.layoutBuyNow) {
        progressBundlePrice.visibility = View.GONE
        tvBundlePrice.visibility = View.VISIBLE
    }

    /** Shows the selected combination's bundle; Buy now opens, except for a gift from a secondary account. */
    fun showBundlePrice(activity: SmartPlanNewActivity, code: String) = with(activity.binding.content.layoutBuyNow) {
        tvBundlePrice.text = code
        buttonBuyNow.isEnabled = !(GlobalVariable.isInitialized && activity.sendAsGift)
    }

    fun resetPrice(activity: SmartPlanNewActivity) = with(activity.binding.content.layoutBuyNow) {
        tvBundlePrice.text = ""
        buttonBuyNow.isEnabled = false
    }

    /** Keeps the matrix's bundles (combination key -> bundle) in the activity's cache, its eligible options and mappings. */
    fun bindBundleResponse(activity: SmartPlanNewActivity, model: SmartPlanNewBundleResModel) {
        model.bundles?.let { activity.bundles.putAll(it) }
        SmartPlanProgressSync.eligibleOptions = model.eligibleOptions
        mappings = model.map.orEmpty()
    }

    /** The matrix's mappings in their order. */
    fun buildMappings(activity: SmartPlanNewActivity): ArrayList<SmartPlanSingleMap> =
        mappings.sortedBy { it.order ?: 0 }.toCollection(ArrayList())
}
