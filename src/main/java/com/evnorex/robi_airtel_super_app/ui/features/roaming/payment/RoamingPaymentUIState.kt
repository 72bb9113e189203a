/*
 * Immutable snapshot of the roaming payment screen: the nullable responses fill in as calls
 * return, while the input fields hold the raw typed amount, its two-decimal display form and
 * whether it meets the minimum.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.payment

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.PayType
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.payment.PaymentInitiatorResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.roaming.status.RoamingStatusResponse
import java.util.Locale

data class RoamingPaymentUIState(
    val roamingStatus: RoamingStatusResponse? = null,
    val balanceResponse: BalanceResponse? = null,
    val paymentInitiatorResponse: PaymentInitiatorResponse? = null,
    val payType: PayType? = null,
    val inputAmount: String = "",
    val showableAmount: String = "",
    val isValidInput: Boolean = false,
    val msisdn: String? = null
){
    fun getCurrencySymbol(): String{
        // The unit check ignores case, so "BDT" gives the taka sign, and a null status or any
        // other unit falls back to the dollar sign.
        val currencySign = if(roamingStatus?.unit?.lowercase(Locale.ENGLISH) == "bdt") "৳" else
            "$"

        return currencySign
    }
}
