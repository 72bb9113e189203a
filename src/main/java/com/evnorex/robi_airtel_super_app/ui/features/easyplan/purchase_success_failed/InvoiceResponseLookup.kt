package com.evnorex.robi_airtel_super_app.ui.features.easyplan.purchase_success_failed

/**
 * Its return type is inferred from the repository's fetchPurchaseSuccessResponse.
 */
suspend fun lookupInvoiceResponse(viewModel: EasyPlanPurchaseSuccessViewModel, invoiceId: String) = viewModel.easyPlanRepository.fetchPurchaseSuccessResponse(invoiceId)
