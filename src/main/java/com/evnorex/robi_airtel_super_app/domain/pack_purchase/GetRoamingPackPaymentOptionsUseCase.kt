/*
 * Builds the payment choices for a roaming pack and rebuilds them whenever the main balance,
 * roaming status or profile emits. The three flows are combined, and buildRoamingBalance turns
 * them into an amount and an unlimited flag. Those two values pick the choices, and USD payments
 * never get the plain or recharge-only choices.
 */
package com.evnorex.robi_airtel_super_app.domain.pack_purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.RechargeBonus
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.data.repository.RoamingRepository
import com.evnorex.robi_airtel_super_app.domain.roaming.GetRoamingBalanceUseCase
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetRoamingPackPaymentOptionsUseCase(
    private val profileRepository: ProfileRepository,
    private val roamingRepository: RoamingRepository,
    private val getRoamingBalanceUseCase: GetRoamingBalanceUseCase,
) {
    /**
     * A missing profile counts as not prepaid.
     */
    private val prepaidFlow: Flow<Boolean> =
        profileRepository.observeProfile()
            .map { it?.paytype == PayType.prepaid }

    operator fun invoke(
        packPrice: Float,
        rechargeBonus: RechargeBonus?,
        isUsd: Boolean,
        isUsdPack: Boolean,
    ): Flow<List<PaymentOption>> =
        combine(
            profileRepository.observeMainBalance(),
            roamingRepository.observeStatus(),
            prepaidFlow,
        ) { profile, status, isPrepaid ->
            val balance =
                getRoamingBalanceUseCase.buildRoamingBalance(
                    isUsd, isPrepaid, profile, status, isUsdPack
                )
            // With no balance the amount is zero, so only a recharge choice can appear unless the
            // payment is in USD.
            val main = balance?.balance ?: 0f
            val isUnlimited = balance?.isUnlimited == true
            val isUsdPayment = isUsd || isUsdPack

            // An unlimited balance passes whatever the pack price.
            val hasSufficientBalance = isUnlimited || main >= packPrice
            val hasPartialBalance = main >= 1f
            val remainingAmount = packPrice - main

            // Choices are added in the order they are offered.
            buildList {
                when {
                    // USD payments only offer balance and USD recharge
                    isUsdPayment -> {
                        if (hasSufficientBalance) add(PaymentOption.Balance)
                        add(PaymentOption.RechargeUsd)
                    }

                    hasSufficientBalance -> {
                        add(PaymentOption.Balance)
                    }

                    // Example: price 50 and balance 30 is not enough, but 30 ≥ 1 and 20 is still
                    // owed, so this adds BalanceRecharge and then RechargeOnly. With balance 0.5
                    // nothing is added here, and only Recharge follows.
                    hasPartialBalance && remainingAmount > 0 -> {
                        add(PaymentOption.BalanceRecharge)
                    }
                }

                val hasBalanceRecharge = any { it is PaymentOption.BalanceRecharge }
                when {
                    // USD payments get nothing more than the choices added above.
                    isUsdPayment -> {}

                    hasBalanceRecharge -> {
                        add(PaymentOption.RechargeOnly(rechargeBonus?.buttonTitle))
                    }

                    else -> {
                        add(PaymentOption.Recharge(rechargeBonus?.buttonTitle))
                    }
                }
            }
        }
}
