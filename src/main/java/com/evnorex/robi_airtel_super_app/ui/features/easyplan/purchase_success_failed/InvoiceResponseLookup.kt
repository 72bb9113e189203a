package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

/**
 * Its return type is inferred from the repository's callEasyPlanRechargePurchaseStatus.
 */
suspend fun lookupInvoiceResponse(viewModel: EasyPlanPurchaseSuccessViewModel, invoiceId: String) = viewModel.easyPlanRepository.callEasyPlanRechargePurchaseStatus(invoiceId)
