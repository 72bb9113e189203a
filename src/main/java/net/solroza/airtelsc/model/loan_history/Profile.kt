/*
 * Holds the credit-limit, loan-balance and last-loan-date values from the profile object; every
 * field is nullable, so a missing key yields null.
 */
package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

data class Profile(
    @SerializedName("available_credit_limit")
    val availableCreditLimit: Double?,
    @SerializedName("last_loan_taken_date")
    val lastLoanTakenDate: Long?,
    @SerializedName("loan_balance")
    val loanBalance: Double?,
    @SerializedName("total_credit_limit")
    val totalCreditLimit: Double?
)
