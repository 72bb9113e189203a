/*
 * Asks the view model to fetch the gift recipient's contact only when the response, its easyplan
 * and giftTo are all non-null; otherwise does nothing.
 */
package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

import com.evnorex.robi_airtel_super_app.data.api.dto.response.easyplan.EasyPlanPurchaseSuccessResponse

suspend fun lookupGiftRecipient(
    successData: EasyPlanPurchaseSuccessResponse?,
    viewModel: EasyPlanPurchaseSuccessViewModel,
) {
    successData?.easyplan?.giftTo?.let { viewModel.fetchContact(it) }
}
