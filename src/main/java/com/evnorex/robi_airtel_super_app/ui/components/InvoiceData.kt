package com.evnorex.robi_airtel_super_app.ui.components

import kotlin.Pair

/**
 * Every field has a default, so InvoiceData() is an empty invoice that is not loading. A null
 * field means that value is absent.
 */
data class InvoiceData(
    val items: List<Any> = emptyList(),
    val `final`: Pair<Int, Int>? = null,
    val loanAmount: LoanAmount? = null,
    val requiredLoanAmount: Float? = null,
    val requiredRechargeAmount: Float? = null,
    val pointConvertedAmount: Int? = null,
    val coinDeducted: Int? = null,
    val isLoading: Boolean = false,
    val addonSubItems: List<Any>? = null
) {
    data class LoanAmount(
        val amount: String,
        val serviceCharge: Float,
        val serviceChargeWithUnit: String
    )
}
