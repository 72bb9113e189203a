package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/** One balance (main, data, voice or sms) with its display texts. */
data class BalanceItem(
    @SerializedName("balance") val balance: Float? = null,
    @SerializedName("balance_str") val balanceStr: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("validity_text") val validityText: String? = null,
    @SerializedName("date_prefix_text") val datePrefixText: String? = null,
    @SerializedName("translated_date") val translatedDate: String? = null,
    @SerializedName("is_low_balance") val isLowBalance: Boolean? = null,
    @SerializedName("raw_date") val rawDate: String? = null,
    @SerializedName("raw_balance") val rawBalance: String? = null,
    /** When the balance expires, in epoch seconds (the analytics' validity dates). */
    @SerializedName("raw_time_stamp") val rawTimeStamp: Long? = null,
)
