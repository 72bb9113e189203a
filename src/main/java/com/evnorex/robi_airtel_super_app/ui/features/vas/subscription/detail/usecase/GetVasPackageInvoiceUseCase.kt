/*
 * Turns the subscriber's main balance and pay type into the three label/value rows of a VAS pack
 * invoice. getInvoice merges observeMainBalance with prepaidFlow and builds the model from the
 * latest pair, running the mapping on Dispatchers.Default. The remaining balance is the current
 * amount minus the pack price, floored at zero, unless the balance reports itself as visible.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase

import com.evnorex.robi_airtel_super_app.R
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.gen_utils.formatNumber
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel.VasPackageInvoiceUIModel
import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Reactive use case for VAS package invoice data.
 *
 * Emits [VasPackageInvoiceUIModel] whenever the balance or the pay type changes.
 */
class GetVasPackageInvoiceUseCase(
    private val profileRepository: ProfileRepository,
) {
    /**
     * Built once per use case instance from the profile flow; a null profile or any non-prepaid
     * pay type maps to false, which selects the postpaid label.
     */
    private val prepaidFlow = profileRepository.getProfileFlow()
        .map { it?.paytype == PayType.prepaid }

    /**
     * @param vasPackagePrice The price of the VAS pack as float (e.g. 118.0); null counts as zero.
     */
    fun getInvoice(vasPackagePrice: Float?): Flow<VasPackageInvoiceUIModel> {
        // combine emits only after both flows have produced a first value, then re-runs the block
        // with the latest value from each.
        return profileRepository.observeMainBalance()
            .combine(prepaidFlow) { profileState, isPrepaid ->
                val currentBalance = profileState?.toMainBalance(isPrepaid)
                val packPriceValue = vasPackagePrice ?: 0f

                // With no balance state the current balance row shows the bare text 0.00, without
                // the currency prefix that the other values carry.
                val currentBalanceText = currentBalance?.getLabel() ?: "0.00"

                val packPriceText = "\u09f3 ${
                    packPriceValue.formatNumber(includeDecimal = true)
                }"

                val remainingBalanceText = if (currentBalance != null) {
                    // When isVisible() is true the balance label is shown as it is and the pack
                    // price is not subtracted.
                    if (currentBalance.isVisible()) {
                        currentBalance.getLabel()
                    } else {
                        // Example: amount 100 and price 118 give -18, which is floored to 0, so
                        // this row never shows a negative amount.
                        val net = (currentBalance.getAmount() - packPriceValue).coerceAtLeast(0f)
                        "\u09f3 ${net.formatNumber(includeDecimal = true)}"
                    }
                } else formattedZeroTaka


                // Each row pairs a string resource label, passed with no format arguments, with
                // its preformatted value; only the current balance label depends on isPrepaid.
                VasPackageInvoiceUIModel(
                    currentBalance = UiText.StringResource(
                        if (isPrepaid) R.string.main_prepaid_label else R.string.main_postpaid_label, emptyArray()
                    ) to currentBalanceText,
                    packPrice = UiText.StringResource(
                        R.string.tv_label_vas_pack_price, emptyArray()
                    ) to packPriceText,
                    remainingBalance = UiText.StringResource(
                        R.string.tv_label_remaining_balance, emptyArray()
                    ) to remainingBalanceText,
                )
            }.flowOn(Dispatchers.Default)
    }

    private companion object {

        /**
         * Remaining-balance text used when no balance state is available.
         */
        val formattedZeroTaka = "\u09f3 0.00"
    }
}
