/*
 * Sorts packs in descending order of addedToFavourite by comparing o2 against o1, so nulls go
 * last.
 */
package net.solroza.airtelsc.ui.dashboard.offer.redeemable_packs

import net.solroza.airtelsc.model.data_pack.DataPackage

class FavouriteComparator : Comparator<DataPackage> {
    override fun compare(o1: DataPackage, o2: DataPackage): Int {
        return compareValues(o2.addedToFavourite, o1.addedToFavourite)
    }
}
