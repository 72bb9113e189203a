/*
 * Gson-mapped account totals: current balance, deposit, total outstanding and unbilled amounts.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

/**
 * The amounts stay nullable strings, so callers must parse them and handle absent keys.
 */
data class BalanceSummary(
    @SerializedName("current_balance")
    val currentBalance: String?,
    @SerializedName("deposit")
    val deposit: String?,
    @SerializedName("total_outstanding_amt")
    val totalOutstandingAmt: String?,
    @SerializedName("unbilled_amt")
    val unbilledAmt: String?
)
