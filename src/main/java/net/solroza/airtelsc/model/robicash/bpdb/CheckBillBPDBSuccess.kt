/*
 * Bill check result with only status, amount, details and mobile, not Serializable.
 */
package net.solroza.airtelsc.model.robicash.bpdb

data class CheckBillBPDBSuccess(
    val success: Boolean,
    val amount: String,
    val billDetails: String,
    val c_mobile: String
)
