package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.BalanceResponse
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.OfferFreeSubscriptions
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

// Data class to hold the source data for the invoice
data class InvoiceDataSourceHolder(
    val offer: Offer, // API model
    val balance: BalanceResponse, // API model
    val paymentOption: PaymentOption,
    val addons: List<AddOn>?, // the offer's add-ons chosen
    val freePacks: List<OfferFreeSubscriptions.FreeSubItem>? // the offer's free packs chosen
)
