/*
 * Builds the internet section UI model from each balance history response. The header comes from
 * the data's title, totalBalance and subTitle, and each entry in items becomes one pack row.
 * Nullable strings fall back to empty strings.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryResponse
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.BalanceSectionHeaderUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.CarryForwardData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetPackItemUiData
import com.evnorex.robi_airtel_super_app.ui.features.account_details.model.InternetSectionUiData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds no state beyond the downstream collector.
 */
class AccountDetailsViewModelMap5Collector(
    private val downstream: FlowCollector<InternetSectionUiData?>,
) : FlowCollector<BalanceHistoryResponse?> {
    /**
     * A null response or null data emits null, not an empty section. A null items list gives an
     * empty pack list, while a null element inside items still produces a row with empty strings
     * and false flags. renewable and useThisPack are true only for an explicit true.
     * carryForwardData is built only when isCarryForwardable is true, and a missing
     * rawValidityTimestamp becomes 0L; for example, a carry-forwardable pack without a timestamp
     * gets validityTimeStampSec 0.
     */
    override suspend fun emit(value: BalanceHistoryResponse?) =
        downstream.emit(
            value?.data?.let { d ->
                InternetSectionUiData(
                    header =
                        BalanceSectionHeaderUiData(
                            title = d.title.orEmpty(),
                            balance = d.totalBalance.orEmpty(),
                            validityText = d.subTitle.orEmpty(),
                        ),
                    packs =
                        d.items?.map { pack ->
                            InternetPackItemUiData(
                                offerId = pack?.offerId.orEmpty(),
                                title = pack?.title.orEmpty(),
                                used = pack?.balance.orEmpty(),
                                validity = pack?.validityText.orEmpty(),
                                limit = pack?.subTitle.orEmpty(),
                                renewable = pack?.isAutoRenewable == true,
                                useThisPack = pack?.isActive == true,
                                purchaseSequence = pack?.purchaseSequence.orEmpty(),
                                isLatchEnable = pack?.isLatched ?: false,
                                countries = pack?.countries.orEmpty(),
                                carryForwardData =
                                    pack
                                        ?.takeIf { it.isCarryForwardable == true }
                                        ?.let { p ->
                                            CarryForwardData(
                                                offerId = p.offerId.orEmpty(),
                                                validityTimeStampSec = p.rawValidityTimestamp ?: 0L,
                                            )
                                        },
                            )
                        }.orEmpty(),
                )
            },
        )
}
