/*
 * Holds the three label and value pairs shown on a VAS pack invoice: current balance, pack price
 * and remaining balance.
 */
package com.evnorex.robi_airtel_super_app.ui.features.vas.subscription.detail.uimodel

import com.evnorex.robi_airtel_super_app.ui.ui_model.UiText

data class VasPackageInvoiceUIModel(
    val currentBalance: Pair<UiText, String>,
    val packPrice: Pair<UiText, String>,
    val remainingBalance: Pair<UiText, String>,
)
