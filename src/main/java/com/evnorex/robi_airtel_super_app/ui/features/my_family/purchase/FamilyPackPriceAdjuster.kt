/*
 * Marks the family pack price as adjusted and adds a loan charge onto the stored total price.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.flow.update

class FamilyPackPriceAdjuster (
    private val model: FamilyPackPurchaseViewModel
) {

    operator fun invoke(loanCharge: Float) {
        logMessage(true.toString(), "updateLoanAdjustment")
        model._isPackPriceAdjusted.value = true
        // A null total counts as 0, so a charge of 5 gives 5, while a null pack price stays null.
        model._updatedPackPrice.update { old ->
            old?.copy(totalPrice = (old.totalPrice ?: 0f) + loanCharge.toFloat())
        }
    }

}
