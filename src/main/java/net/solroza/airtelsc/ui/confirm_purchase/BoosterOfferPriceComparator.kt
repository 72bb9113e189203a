/*
 * Compares two booster offers by their price converted to Double, so sorting with it lists the
 * cheapest offer first.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.model.data_pack.BoosterOffer

// Orders booster offers by ascending numeric price.
class BoosterOfferPriceComparator : Comparator<BoosterOffer> {
    override fun compare(firstObj: BoosterOffer, secondObj: BoosterOffer): Int {
        return compareValues(firstObj.price.toDouble(), secondObj.price.toDouble())
    }
}
