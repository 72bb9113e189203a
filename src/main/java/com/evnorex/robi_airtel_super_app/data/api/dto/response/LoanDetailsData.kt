package com.evnorex.robi_airtel_super_app.data.api.dto.response

import com.google.gson.annotations.SerializedName

/** Loan state that comes with the balance. */
data class LoanDetails(
    @SerializedName("outstanding_loan") val outstandingLoan: LoanValue? = null,
    @SerializedName("stv_amount") val stvAmount: LoanValue? = null,
    @SerializedName("due") val due: LoanValue? = null,
    @SerializedName("alert") val alert: BalanceAlert? = null,
)
