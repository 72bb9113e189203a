package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

/**
 * The loan_band object is parsed into LoanBand; null when the key is absent.
 */
data class EmbeddedX(
    @SerializedName("loan_band")
    val loanBand: LoanBand?
)

/** The loan band: its label (for example "Tk 50"). */
data class LoanBand(
    @SerializedName("label")
    val label: String? = null
)
