package com.evnorex.robi_airtel_super_app.domain.pack_purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.RechargeBonus
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The ways a pack of [totalPrice] can be paid for, from the main balance as the profile reports it:
 * the balance when it covers the price (or is unlimited), the balance plus a recharge when it covers
 * part of it, else a recharge; with a reward, points too. USD packs: the balance when it covers the
 * price, else a USD recharge. Same rules as GetRoamingPackPaymentOptionsUseCase for local balance.
 */
class GetPaymentOptionsUseCase(
    private val profileRepository: ProfileRepository,
) {
    fun getPaymentOptions(
        totalPrice: Float,
        rechargeBonusData: RechargeBonus? = null,
        isUsdCategory: Boolean = false,
        shouldIncludeReward: Boolean = false,
    ): Flow<List<PaymentOption>> =
        combine(
            profileRepository.observeMainBalance(),
            profileRepository.observeProfile().map { it?.paytype == PayType.prepaid },
        ) { balanceResponse, isPrepaid ->
            val balance = balanceResponse?.toMainBalance(isPrepaid)
            val main = balance?.getAmount() ?: 0f
            val hasSufficientBalance = balance?.isVisible() == true || main >= totalPrice
            // Below 1 unit a part payment from the balance is not offered.
            val hasPartialBalance = !hasSufficientBalance && main >= 1f
            buildList {
                when {
                    isUsdCategory -> {
                        if (hasSufficientBalance) add(PaymentOption.Balance)
                        add(PaymentOption.RechargeUsd)
                    }
                    hasSufficientBalance -> add(PaymentOption.Balance)
                    hasPartialBalance -> add(PaymentOption.BalanceRecharge)
                }
                if (!isUsdCategory) {
                    add(
                        if (hasPartialBalance) PaymentOption.RechargeOnly(rechargeBonusData?.buttonTitle)
                        else PaymentOption.Recharge(rechargeBonusData?.buttonTitle)
                    )
                    if (shouldIncludeReward) {
                        add(PaymentOption.Point)
                        if (hasPartialBalance) add(PaymentOption.BalancePoint) else add(PaymentOption.RechargePoints)
                    }
                }
            }
        }

    operator fun invoke(totalPrice: Float, isPointPurchasable: Boolean): Flow<List<PaymentOption>> =
        getPaymentOptions(totalPrice, shouldIncludeReward = isPointPurchasable)
}
