/*
 * Returns the balance's loan data only for recharge-type payment options; any other option,
 * including null, gives null.
 */
package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

fun loanDetails(
    it: BalanceResponse?,
    selectedOption: PaymentOption?
) = if (
    selectedOption == PaymentOption.BalanceRecharge
    || selectedOption is PaymentOption.Recharge
    || selectedOption is PaymentOption.RechargeOnly
)
    it?.loan
else null
