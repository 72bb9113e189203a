/*
 * Converts a BalanceHistoryRoamingBillResponse into the non-null RoamingBalanceUiData model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.account_details.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.account_details.BalanceHistoryRoamingBillResponse

fun BalanceHistoryRoamingBillResponse.toRoamingBalanceUiData(): RoamingBalanceUiData {
    // Null strings become empty; each flag is true only for an explicit true, so a null flag gives
    // false.
    return RoamingBalanceUiData(
        title = title ?: "",
        balance = balance ?: "",
        validityText = validityText ?: "",
        isTransferable = isTransferable == true,
        hasRechargeButton = isShowRecharge == true
    )
}
