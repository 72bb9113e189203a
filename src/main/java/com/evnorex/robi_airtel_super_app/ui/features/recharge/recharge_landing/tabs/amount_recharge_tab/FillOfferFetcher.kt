/*
 * Fetches a recharge offer for the breakdown stored under id in a caller-supplied mutable map. It
 * writes the outcome back into that map and into the view model's breakdown state. The two error
 * handlers take the same map-and-id pair and mark the entry as a remote error instead. Whether or
 * not the offer is applied, it then asks the view model to recompute overall validation, and it
 * returns the raw response, which may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab

import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.Breakdown
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_initiate.BreakdownValidationType
import com.evnorex.robi_airtel_super_app.data.api.dto.request.recharge.recharge_offer.RechargeOfferRequest
import com.evnorex.robi_airtel_super_app.data.api.dto.response.recharge.recharge_offer.RechargeOfferResponse
import kotlinx.coroutines.flow.first

class FillOfferFetcher(
    private val currentMap: MutableMap<Int, Breakdown>,
    private val id: Int,
    private val viewModel: AmountRechargeViewModel,
    private val isMsisdnChange: Boolean
) : suspend () -> RechargeOfferResponse? {
    override suspend fun invoke(): RechargeOfferResponse? {
        // getValue throws if id is absent. The breakdown is read before the network call, so the
        // later copy builds on this snapshot rather than on any newer entry.
        val breakdown = currentMap.getValue(id)
        val data = viewModel.billingRepository.getRechargeOffer(
            RechargeOfferRequest(
                amount = breakdown.amount,
                msisdn = breakdown.msisdn,
                isMsisdnChange = isMsisdnChange,
                rechargeType = breakdown.rechargeType,
                dueAmount = if (viewModel.deferredHelper.value.isLoanLogicApplicable(
                        breakdown,
                        viewModel.profileFlow.first()
                    )
                ) viewModel.profileRepository.balanceFlow().first()?.loan?.outstandingLoan?.value
                else null
            )
        )

        // Only apply the offer if the amount has not changed in the meantime.
        if (currentMap[id]?.amount == viewModel.breakdownMapState.breakdownMap.value[id]?.amount) {
            // A null response still marks the entry as hasError = false and REMOTE, with every
            // offer field set to null. The offer title is stored in errorMessage.
            currentMap[id] = breakdown.copy(
                hasError = false,
                errorMessage = data?.offerInfo?.title,
                validationType = BreakdownValidationType.REMOTE,
                offerInfo = data?.offerInfo,
                offerId = data?.offerInfo?.offerId,
                offerProvider = data?.offerInfo?.offerProvider,
                paytype = data?.paytype,
                operator = data?.operator,
                upsellOffer = data?.upsellOffer
            )

            viewModel.breakdownMapState.setBreakdowns(currentMap)
        }
        // Runs even when the amount changed and the offer was discarded.
        viewModel.updateWholeValidation()

        return data
    }
}
