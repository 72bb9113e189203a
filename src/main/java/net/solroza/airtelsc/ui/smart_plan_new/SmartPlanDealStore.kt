package net.solroza.airtelsc.ui.smart_plan_new

import net.solroza.airtelsc.model.smart_plan_new.Ad
import net.solroza.airtelsc.model.smart_plan_new.Redeemable
import net.solroza.airtelsc.model.smart_plan_new.SingleDeal
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel

/**
 * EasyPlan selection state taken from the loaded matrix: the deal ads, the default and the
 * selected bundles (combination key -> bundle) and the redeemable EasyScore. The deal tag is the
 * key of the deal ad whose combination is the selected one.
 */
object SmartPlanDealStore {

    private var ads: ArrayList<Ad>? = null
    private var deals: List<SingleDeal> = emptyList()
    private var defaultBundles = HashMap<String, String>()
    private var selectedBundles = HashMap<String, String>()
    private var redeemable: Redeemable? = null

    /** Re-reads the state from the activity's loaded matrix (empty while none is loaded). */
    fun reset(activity: SmartPlanNewActivity) {
        val matrix = activity.viewModel.smartPlanMatrixLiveData.value?.response as? SmartPlanNewBundleResModel
        ads = matrix?.ads
        deals = matrix?.deals.orEmpty()
        defaultBundles = HashMap(matrix?.bundles.orEmpty())
        selectedBundles = HashMap(defaultBundles)
        redeemable = matrix?.redeemable
    }

    fun dealAds(): ArrayList<Ad>? = ads

    fun deals(): List<SingleDeal> = deals

    fun getDefaultBundles(): HashMap<String, String> = HashMap(defaultBundles)

    fun setSelectedBundles(bundles: Map<String, String>) {
        selectedBundles = HashMap(bundles)
    }

    fun getDealTag(): String? = ads?.firstOrNull { it.key != null && it.key in selectedBundles }?.key

    fun setRedeemable(value: Redeemable?) {
        redeemable = value
    }

    fun getRedeemable(): Redeemable? = redeemable
}
