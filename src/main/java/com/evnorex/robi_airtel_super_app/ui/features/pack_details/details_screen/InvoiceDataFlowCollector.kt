package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.domain.pack_purchase.GetPackInvoiceUseCase
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall
import kotlinx.coroutines.flow.FlowCollector

/**
 * Builds the invoice flow by performing prepaid detection and constructing invoice data.
 * Emits a loading invoice first, then the resolved invoice.
 */
internal class InvoiceDataFlowCollector(private val viewModel: PackDetailsViewModel) {
    suspend operator fun invoke(collector: FlowCollector<InvoiceData>, holder: InvoiceDataSourceHolder) {
        // Loading is emitted before the profile call, so the UI shows progress while it runs.
        collector.emit(InvoiceData(isLoading = true))
        // A null result from handleApiCall or any other pay type makes isPrepaid false.
        val isPrepaid = handleApiCall { PrepaidCheckTask(viewModel).invoke() }?.paytype == PayType.prepaid
        val invoice = viewModel.packInvoiceUseCase(
            packPrice = holder.offer.price?.totalPrice,
            useAltLabel = isPrepaid,
            balance = holder.balance.toMainBalance(isPrepaid),
            option = holder.paymentOption,
            addOns = holder.addons,
            freeSubs = holder.freePacks
        )
        collector.emit(invoice)
    }
}
