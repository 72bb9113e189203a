/*
 * Routes one-argument callbacks through a single class: the kind value picks which purchase
 * view-model method, or which wrapped callback, gets the argument.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

class PurchaseActionHandler(val receiver: Any, val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        // Kinds 0 to 2 cast the receiver to FamilyPackPurchaseViewModel, and any other kind treats
        // it as a PaymentOption callback; a wrong type fails with ClassCastException.
        when (kind) {
            0 -> (receiver as FamilyPackPurchaseViewModel).selectPack(p1 as Offer)
            1 -> (receiver as FamilyPackPurchaseViewModel).setPaymentOptions(p1 as PaymentOption)
            2 -> {
                // The value itself is not used; any change turns the loan adjustment off.
                p1 as Float
                (receiver as FamilyPackPurchaseViewModel).updateLoanAdjustment(false)
            }
            else -> (receiver as Function1<PaymentOption, Unit>).invoke(p1 as PaymentOption)
        }
    }
}
