package net.solroza.airtelsc.ui.dashboard.offer.bundle

import net.solroza.airtelsc.model.bundle_model.BundleItem

/**
 * Orders bundle items by numeric price, most expensive first.
 */
class PriceDescComparator : Comparator<BundleItem> {
    override fun compare(o1: BundleItem, o2: BundleItem): Int {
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

        // Reversed arguments give a descending order, so a null or unparsable price, counted as
        // 0.0, sorts last.
        return compareValues(price2, price1)
    }
}
