package net.solroza.airtelsc.model.loan_history

import com.google.gson.annotations.SerializedName

import fl.a_2

/**
 * The loan_band object is parsed into a_2; null when the key is absent.
 */
data class EmbeddedX(
    @SerializedName("loan_band")
    val loanBand: a_2?
)
