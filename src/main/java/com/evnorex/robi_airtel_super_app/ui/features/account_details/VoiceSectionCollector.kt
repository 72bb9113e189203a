/*
 * Turns each balance-history response into the voice section's UI model and passes it to a wrapped
 * collector, one output for each input. The response's voice part gives a header and pack rows.
 * Null items are dropped and missing fields get defaults. A null response, or one without a voice
 * part, still sends null downstream so the section can be cleared.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.PackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.VoiceSectionUiData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps only the downstream collector, so each emit is independent of earlier ones.
 */
class VoiceSectionCollector(
    private val downstream: FlowCollector<VoiceSectionUiData?>
) : FlowCollector<BalanceHistoryResponse?> {

    override suspend fun emit(value: BalanceHistoryResponse?) {
        // Reads only the voice part. Other parts of the response are ignored.
        val voiceDto = value?.voice
        val result = voiceDto?.let {
            // Unlike the SMS mapping, showToggleSection comes from the item and defaults to false.
            // useThisPack is true only when isActive is exactly true, so null counts as inactive.
            // Carry-forward data is built only for isCarryForwardable == true, with a missing
            // timestamp becoming 0. A null items list gives an empty packs list.
            VoiceSectionUiData(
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
                        showToggleSection = item.showToggleSection ?: false,
                        useThisPack = item.isActive == true,
                        purchaseSequence = item.purchaseSequence.orEmpty(),
                        isLatchEnable = item.isLatched ?: false,
                        countries = item.countries ?: listOf(),
                        carryForwardData = if (item.isCarryForwardable == true) CarryForwardData(
                            offerId = item.offerId.orEmpty(),
                            validityTimeStampSec = item.rawValidityTimestamp ?: 0
                        ) else null
                    )
                }.orEmpty()
            )
        }
        // Null is forwarded too, not filtered out.
        downstream.emit(result)
    }
}
