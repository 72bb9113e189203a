package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.ui_utils.safeApiCall
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the invoice flow by performing prepaid detection and constructing invoice data.
 * Emits a loading invoice first, then the resolved invoice.
 */
private class InvoiceDataFlowCollector(private val viewModel: PackDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<InvoiceData>, holder: InvoiceDataSourceHolder) {
        // Loading is emitted before the profile call, so the UI shows progress while it runs.
        collector.emit(InvoiceData(isLoading = true))
        // A null result from safeApiCall or any other pay type makes isPrepaid false.
        val isPrepaid = safeApiCall { PrepaidCheckTask(viewModel).invoke() }?.paytype == PayType.prepaid
        val invoice = viewModel.packInvoiceUseCase.buildInvoice(
            offerPrice = holder.offer.price?.totalPrice,
            isPrepaidCheckSuccessful = isPrepaid,
            balanceResponse = holder.balance,
            paymentOption = holder.paymentOption,
            addons = holder.addons,
            freePacks = holder.freePacks
        )
        collector.emit(invoice)
    }
}
