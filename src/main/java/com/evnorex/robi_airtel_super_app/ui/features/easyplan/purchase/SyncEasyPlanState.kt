/*
 * Copies the current easy plan state, which may be null, into the purchase details view model,
 * reading the value once per call.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase

import androidx.compose.runtime.State

import com.evnorex.robi_airtel_super_app.ui.features.easyplan.model.EasyPlanState

private suspend fun syncEasyPlanState(
    purchaseDetailsViewModel: PurchaseDetailsViewModel,
    easyPlanState: State<EasyPlanState?>
) {
    purchaseDetailsViewModel.setEasyPlanState(easyPlanState.value)
}
