/*
 * Serializable record of a bill check: status, error fields, amount, details and mobile.
 */
package net.solroza.airtelsc.model.robicash.bpdb

import java.io.Serializable

data class BillDetailsNewCheckBillBPDB(
    val success: Boolean,
    val error: String,
    val errorCode: String,
    val details: String,
    val amount: String,
    val billDetails: String,
    val c_mobile: String
) : Serializable
