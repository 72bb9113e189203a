/*
 * Turns each balance-history response into the SMS section's UI model and passes it to a wrapped
 * collector, one output for each input. The response's sms part gives a header and a list of pack
 * rows. Null items are dropped and missing fields get default values. A null response, or one
 * without an sms part, still sends null downstream instead of being skipped.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.SmsSectionUiData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state besides the downstream collector, so each emit depends only on its own argument.
 */
class SmsSectionCollector(
    private val downstream: FlowCollector<SmsSectionUiData?>
) : FlowCollector<BalanceHistoryResponse?> {

    /**
     * Builds the whole section before the single downstream emit. It suspends as long as the
     * downstream collector does.
     */
    override suspend fun emit(value: BalanceHistoryResponse?) {
        val smsDto = value?.sms
        // The let only runs when sms is present. Otherwise result stays null.
        val result = smsDto?.let {
            // Pack rows never show the toggle section or the use-this-pack flag here.
            // Carry-forward data exists only when isCarryForwardable is exactly true. For example,
            // null or false gives null, and a missing timestamp becomes 0. A null items list
            // yields an empty packs list through orEmpty.
            SmsSectionUiData(
                header = BalanceSectionHeaderUiData(
                    title = it.title.orEmpty(),
                    balance = it.totalBalance.orEmpty(),
                    validityText = it.subTitle.orEmpty()
                ),
                packs = it.items?.filterNotNull()?.map { item ->
                    PackItemUiData(
                        offerId = item.offerId.orEmpty(),
                        title = item.title.orEmpty(),
                        used = item.balance.orEmpty(),
                        validity = item.validityText.orEmpty(),
                        limit = item.subTitle.orEmpty(),
                        renewable = item.isAutoRenewable ?: false,
                        showToggleSection = false,
                        useThisPack = false,
                        purchaseSequence = item.purchaseSequence.orEmpty(),
                        isLatchEnable = item.isLatched ?: false,
                        countries = item.countries ?: listOf(),
                        carryForwardData = if (item.isCarryForwardable == true) CarryForwardData(
                            offerId = item.offerId.orEmpty(),
                            validityTimeStampSec = item.rawValidityTimestamp ?: 0,
                        ) else null
                    )
                }.orEmpty()
            )
        }
        // Emits null as well, so a consumer clears the section rather than keeping the last value.
        downstream.emit(result)
    }
}
