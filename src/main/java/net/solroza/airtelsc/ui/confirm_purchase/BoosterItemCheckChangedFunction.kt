/*
 * Three-argument callback that passes its booster offer, integer and boolean arguments unchanged
 * to the activity's onBoosterItemCheckChanged.
 */
package net.solroza.airtelsc.ui.confirm_purchase

import net.solroza.airtelsc.model.data_pack.BoosterOffer

class BoosterItemCheckChangedFunction(private val receiver: ConfirmPurchaseActivity) :
    (BoosterOffer, Int, Boolean) -> Unit {
    override fun invoke(p1: BoosterOffer, p2: Int, p3: Boolean) {
        receiver.onBoosterItemCheckChanged(p1, p2, p3)
    }
}
