package smartplan

import net.solroza.airtelsc.ui.dashboard.home.HomeFragment

/** The EasyPlan matrix hash: when the server's hash changes, the home card's cached bundles are dropped. */
object SmartPlanHashHelper {

    private var hash = ""

    fun init(fragment: HomeFragment) {
        hash = ""
    }

    fun saveHash(fragment: HomeFragment, newHash: String) {
        if (newHash != hash) fragment.sectionMap.clear()
        hash = newHash
    }

    fun saveHashAndBundles(fragment: HomeFragment, bundles: Map<String, String>, newHash: String) {
        saveHash(fragment, newHash)
        fragment.sectionMap.putAll(bundles)
    }
}
