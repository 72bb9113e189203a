/*
 * Holds the home EasyPlan card's bundle data and passes view changes to the fragment's
 * homePageAdapter. storeBundles merges a response's bundles into the fragment's sectionMap,
 * replaces the held mappings and publishes the eligible options to SmartPlanProgressSync. The
 * other calls only ask the adapter to reset, refresh, stop or show a price, and each does nothing
 * while the adapter is null.
 */
package smartplan

import net.solroza.airtelsc.model.smart_plan_new.SmartPlanNewBundleResModel
import net.solroza.airtelsc.model.smart_plan_new.SmartPlanSingleMap
import net.solroza.airtelsc.ui.dashboard.home.HomeFragment
import net.solroza.airtelsc.ui.smart_plan_new.adapter.SmartPlanProgressSync

/** The home EasyPlan card's bundle state: cached combination bundles, slider mappings and the price/loading view. */
object FragmentBundleHelper {

    /**
     * A single list shared by every fragment passed in; getSmartPlanMappings returns this field
     * itself.
     */
    private var mappings = ArrayList<SmartPlanSingleMap>()

    /** A slider moved: the shown price no longer fits the selection. */
    fun resetBundle(fragment: HomeFragment) {
        fragment.homePageAdapter?.resetEasyPlan()
    }

    fun saveSelectedBundle(fragment: HomeFragment, bundle: String) {
        fragment.homePageAdapter?.setPriceText(bundle)
    }

    fun dismissLoader(fragment: HomeFragment) {
        fragment.homePageAdapter?.refreshEasyPlan()
    }

    fun storeBundles(fragment: HomeFragment, response: SmartPlanNewBundleResModel) {
        // putAll merges, so keys the response lacks keep their earlier bundles until sectionMap is
        // cleared elsewhere.
        response.bundles?.let { fragment.sectionMap.putAll(it) }
        // A null map becomes an empty list, so getSmartPlanMappings never returns null.
        mappings = response.map ?: ArrayList()
        SmartPlanProgressSync.eligibleOptions = response.eligibleOptions
    }

    fun getSmartPlanMappings(fragment: HomeFragment): ArrayList<SmartPlanSingleMap> = mappings

    fun resetState(fragment: HomeFragment) {
        // The adapter is told to stop first and then to refresh.
        fragment.homePageAdapter?.stopEasyPlan()
        fragment.homePageAdapter?.refreshEasyPlan()
    }
}
