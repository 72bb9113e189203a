/*
 * Converts a transfer success balance response into the display model.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.balance_transfer.model

import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.transfer.TransferSuccessResponse

/**
 * Null fields get defaults, so a missing amount becomes 0.0f and a missing unit or validity
 * becomes an empty string, and the UI model holds no nulls.
 */
fun TransferSuccessResponse.BalanceResponse.toBalanceUiModel(): BalanceUiModel {
    return BalanceUiModel(
        amount = amount ?: 0.0f,
        unit = unit.orEmpty(),
        validity = validity.orEmpty()
    )
}
