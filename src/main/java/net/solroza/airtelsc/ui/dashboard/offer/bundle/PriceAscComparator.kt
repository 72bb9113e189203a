/*
 * Orders bundle items by numeric price, cheapest first.
 */
package net.solroza.airtelsc.ui.dashboard.offer.bundle

import net.solroza.airtelsc.model.bundle_model.BundleItem

class PriceAscComparator : Comparator<BundleItem> {
    override fun compare(o1: BundleItem, o2: BundleItem): Int {
        // A null price or one that does not parse counts as 0.0. For example, "abc" sorts before
        // "12.5".
        val price1 = try {
            o1.price?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

        val price2 = try {
            o2.price?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

        return compareValues(price1, price2)
    }
}
