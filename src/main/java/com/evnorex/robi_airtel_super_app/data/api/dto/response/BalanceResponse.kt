package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/**
 * Balances of the subscriber. Prepaid figures are in main; postpaid ones at the top level.
 */
data class BalanceResponse(
    @SerializedName("main") val main: BalanceItem? = null,
    @SerializedName("data") val data: BalanceItem? = null,
    @SerializedName("voice") val voice: BalanceItem? = null,
    @SerializedName("sms") val sms: BalanceItem? = null,
    @SerializedName("available_balance") val availableBalance: Float? = null,
    @SerializedName("available_balance_text") val availableBalanceText: String? = null,
    @SerializedName("available_balance_in_usd") val availableBalanceInUsd: Float? = null,
    @SerializedName("total_bill") val totalBill: Float? = null,
    @SerializedName("last_month_bill") val lastMonthBill: Float? = null,
    @SerializedName("raw_date") val rawDate: String? = null,
    @SerializedName("raw_balance") val rawBalance: String? = null,
    @SerializedName("is_unlimited_credit_limit") val isUnlimitedCreditLimit: Boolean? = null,
    @SerializedName("is_stv") val isSTV: Boolean? = null,
    @SerializedName("alert") val alert: BalanceAlert? = null,
    @SerializedName("loan") val loan: LoanDetails? = null,
    @SerializedName("new_sim_offer") val newSimOfferDetails: NewSimOfferDetails? = null,
    @SerializedName("is_eligible_for_new_sim_offer") val isEligibleForNewSimOffer: Boolean? = null,
)
