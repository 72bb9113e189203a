/*
 * Decides which ways a VAS pack can be bought, re-evaluated whenever the main balance, the prepaid
 * flag or the minimum recharge amount emits. The balance option is added only when it is usable,
 * while the recharge option is always listed with an enabled flag; a null pack yields an empty
 * list.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.usecase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.vas.VasPack
import com.evnorex.robi_airtel_super_app.data.repository.ProfileRepository
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.toMainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.VasPackBuyingOption
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class GetVasPaymentOptionsUseCase(
    private val profileRepository: ProfileRepository,
) {
    fun getPaymentOptions(
        pack: VasPack?,
        minRechargeAmountFlow: Flow<Float>,
    ): Flow<List<VasPackBuyingOption>> {
        return combine(
            profileRepository.observeMainBalance(),
            profileRepository.getProfileFlow().map { it?.paytype == PayType.prepaid },
            minRechargeAmountFlow,
        ) { profileState, isPrepaid, minRechargeAmount ->
            val totalBalance = profileState?.toMainBalance(isPrepaid)?.getAmount() ?: 0f

            if (pack == null) {
                emptyList()
            } else {
                val packPrice = pack.price?.totalPrice ?: 0f

                // A free pack, or one with no price, offers balance as enabled and recharge as
                // disabled, whatever the balance is.
                if (packPrice == 0f) {
                    listOf(
                        VasPackBuyingOption.Balance(true),
                        VasPackBuyingOption.Recharge(false)
                    )
                } else {
                    // Equality qualifies: a balance of 50 covers a price of 50.
                    val isAvailableForBalance = totalBalance >= packPrice
                    // Recharge is enabled only if the price reaches the minimum recharge amount;
                    // price 20 with minimum 30 gives Recharge(false).
                    val isAvailableForRecharge = packPrice >= minRechargeAmount

                    buildList {
                        if (isAvailableForBalance) {
                            add(VasPackBuyingOption.Balance(true))
                        }
                        add(VasPackBuyingOption.Recharge(isAvailableForRecharge))
                    }
                }
            }
        }
    }
}
