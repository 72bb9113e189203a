/*
 * Orders packs by redeemPoint from high to low by comparing p2 against p1. Null or unconvertible
 * points count as 0.0 and sort last.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import net.solroza.airtelsc.model.data_pack.DataPackage

class PointsDescendingComparator : Comparator<DataPackage> {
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
        // For points 500, null and 200 the order is 500, 200, null (0.0).
        return compareValues(p2, p1)
    }
}
