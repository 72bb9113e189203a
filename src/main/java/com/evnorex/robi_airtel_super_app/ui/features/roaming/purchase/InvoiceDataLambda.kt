/*
 * Builds the purchase invoice for a roaming offer from the user's prepaid status, the offer's
 * price, the balance and the chosen payment option, and leaves the calculation to the view model's
 * invoice use case.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import com.evnorex.robi_airtel_super_app.ui.ui_utils.handleApiCall

class InvoiceDataLambda(private val viewModel: RoamingPackDetailsViewModel) {
    suspend operator fun invoke(
        offer: Offer,
        balance: MainBalance,
        option: PaymentOption,
    ): InvoiceData {
        // If the profile call yields null, the safe call gives a null paytype, which does not
        // equal prepaid, so isPrepaid becomes false.
        val isPrepaid = handleApiCall {
            viewModel.profileRepository.getProfile(false)
        }?.paytype == PayType.prepaid

        return viewModel.packInvoiceUseCase.buildInvoice(
            offer.price?.totalPrice,
            isPrepaid,
            balance,
            option,
            offer.price?.displayUnit
        )
    }
}
