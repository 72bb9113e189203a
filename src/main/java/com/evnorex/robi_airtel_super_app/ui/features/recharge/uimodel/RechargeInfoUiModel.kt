/*
 * Holds the number, amount, status and optional error text that are displayed for one recharge.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.uimodel

data class RechargeInfoUiModel(
    val number: String,
    val rechargeAmount: String,
    val status: RechargeStatus,
    val errorText: String?
) {
    /**
     * Only the status varies here: the number and amount are fixed and errorText is null.
     */
    constructor(status: RechargeStatus) : this(
        number = "01000000000",
        rechargeAmount = "123",
        status = status,
        errorText = null
    )
}
