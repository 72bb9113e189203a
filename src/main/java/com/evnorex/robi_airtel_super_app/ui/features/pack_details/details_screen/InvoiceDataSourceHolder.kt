package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance.MainBalance
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

// Data class to hold the source data for the invoice
data class InvoiceDataSourceHolder(
    val offer: Offer, // API model
    val balance: MainBalance,
    val paymentOption: PaymentOption?,
    val addons: List<UiAddOnTemplate>?, // UI model
    val freePacks: List<UiFreeSubPlanTemplate>? // UI model
)
