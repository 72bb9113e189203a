package smartplan

import net.solroza.airtelsc.ui.dashboard.home.HomeFragment

/** The bundles (combination key -> bundle) selected on the home EasyPlan card. */
object BundleSelectionStore {

    private val selected = HashMap<String, String>()

    fun clear(fragment: HomeFragment) {
        selected.clear()
        fragment.sectionMap.clear()
    }

    fun save(bundles: Map<String, String>) {
        if (bundles === selected) return
        selected.clear()
        selected.putAll(bundles)
    }

    fun load(): HashMap<String, String> = selected
}
