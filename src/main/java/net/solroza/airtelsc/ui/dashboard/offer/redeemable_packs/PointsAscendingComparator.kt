/*
 * Orders packs by redeemPoint from low to high. A null redeemPoint, or one whose conversion to
 * Double throws, counts as 0.0.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import net.solroza.airtelsc.model.data_pack.DataPackage

class PointsAscendingComparator : Comparator<DataPackage> {
    override fun compare(o1: DataPackage, o2: DataPackage): Int {
        val p1 = try {
            o1.redeemPoint?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }

        val p2 = try {
            o2.redeemPoint?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
        // For points 500, null and 200 the order is null (0.0), 200, 500.
        return compareValues(p1, p2)
    }
}
