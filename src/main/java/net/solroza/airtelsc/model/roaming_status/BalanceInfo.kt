/*
 * Gson-mapped balance entry whose amount, unit and validity are mutable nullable strings
 * defaulting to null.
 */
package net.solroza.airtelsc.model.roaming_status

import com.google.gson.annotations.SerializedName

/**
 * Validity is read from the JSON key spelled vaildity.
 */
data class BalanceInfo(
    @SerializedName("balance_amt")
    var balanceAmt: String? = null,
    @SerializedName("measure_unit")
    var measureUnit: String? = null,
    @SerializedName("vaildity")
    var validity: String? = null
)
