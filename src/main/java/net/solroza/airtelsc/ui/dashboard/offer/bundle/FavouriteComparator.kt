/*
 * Orders items with addedToFavourite true before false.
 */
package net.solroza.airtelsc.ui.dashboard.offer.bundle

import net.solroza.airtelsc.model.bundle_model.BundleItem

class FavouriteComparator : Comparator<BundleItem> {
    override fun compare(o1: BundleItem, o2: BundleItem): Int {
        // The arguments are reversed, so true sorts first. sortedWith is stable, so ties keep
        // their incoming order.
        return compareValues(o2.addedToFavourite, o1.addedToFavourite)
    }
}
