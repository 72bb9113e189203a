/*
 * Keeps the family pack price in step with whether loan details are shown. When they are shown it
 * launches the price update for the adjusted price; otherwise it clears the adjusted flag and
 * restores that price.
 */
package com.evnorex.robi_airtel_super_app.ui.features.my_family.purchase

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import kotlinx.coroutines.launch

class LoanAdjustmentUpdater (
    private val model: FamilyPackPurchaseViewModel,
    private val isLoanDetailsVisible: State<Boolean>
) {
    suspend operator fun invoke() {
        if (isLoanDetailsVisible.value) {
            model._adjustedPrice.value?.apply {
                // The update runs in a new coroutine on the view model scope, so invoke returns
                // before it ends, and a null adjusted price launches nothing.
                model.viewModelScope.launch {
                    updatePackPriceAction(model, this@apply.price)
                }
            }
        } else {
            logMessage(false.toString(), "updateLoanAdjustment")
            model._isPackPriceAdjusted.value = false
            model._updatedPackPrice.value = model._adjustedPrice.value?.price
        }
    }
}
