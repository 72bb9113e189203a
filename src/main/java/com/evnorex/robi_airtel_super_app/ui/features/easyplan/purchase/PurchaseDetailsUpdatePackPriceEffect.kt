/*
 * Recomputes the pack price in the view model from whether the loan details option is currently
 * shown.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.State

fun purchaseDetailsUpdatePackPriceEffect(model: PurchaseDetailsViewModel, isLoanDetailsVisible: State<Boolean>) {

    val isLoanDetailsChecked = isLoanDetailsVisible.value
    model.updatePackPrice(isLoanDetailsChecked)

}
