/*
 * Picks the loan details to show, returning the balance response's loan only for recharge-type
 * payment options.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

class LoanDetailsLambda {
    suspend operator fun invoke(
        balanceResponse: BalanceResponse?,
        option: PaymentOption?,
    ): LoanDetails? {
        // BalanceRecharge matches by equality and the other two by type; a null option or any
        // other option yields null.
        return if (option == PaymentOption.BalanceRecharge || option is PaymentOption.Recharge || option is PaymentOption.RechargeOnly) {
            balanceResponse?.loan
        } else null
    }
}
