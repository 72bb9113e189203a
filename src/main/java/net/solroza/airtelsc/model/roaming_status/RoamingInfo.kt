/*
 * Gson model of the roaming_info object: account type, balance summary and details, and billing
 * day and dates. The dates stay raw strings, and every field may be null.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

data class RoamingInfo(
    @SerializedName("acct_type")
    val acctType: String?,
    @SerializedName("balance_summary")
    val balanceSummary: BalanceSummary?,
    @SerializedName("balance_info")
    val balanceInfo: BalanceInfo?,
    @SerializedName("bill_day")
    val billDay: Int?,
    @SerializedName("last_bill_date")
    val lastBillDate: String?,
    @SerializedName("next_bill_date")
    val nextBillDate: String?
)
