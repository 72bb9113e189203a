package com.evnorex.robi_airtel_super_app.ui.components

import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText

/**
 * Every field has a default, so InvoiceData() is an empty invoice that is not loading. A null
 * field means that value is absent.
 */
data class InvoiceData(
    // The rows of the breakdown (label, amount) and the summary row under the divider.
    val items: List<Pair<UiText, String>> = emptyList(),
    val finalPair: Pair<UiText, String>? = null,
    val loanAmount: LoanAmount? = null,
    val requiredLoanAmount: Float? = null,
    val requiredRechargeAmount: Float? = null,
    val pointConvertedAmount: Int? = null,
    val coinDeducted: Int? = null,
    val isLoading: Boolean = false,
    // Each add-on's name and price, listed under the add-ons row.
    val addonSubItems: List<Pair<String, String>>? = null
) {
    data class LoanAmount(
        val amount: String,
        val serviceCharge: Float,
        val serviceChargeWithUnit: String
    )
}
