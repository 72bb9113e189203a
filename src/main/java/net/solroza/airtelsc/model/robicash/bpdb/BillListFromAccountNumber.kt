/*
 * Serializable bill list; its DataX elements are Serializable too, so the whole object serializes.
 */
package net.solroza.airtelsc.model.robicash.bpdb

import java.io.Serializable

data class BillListFromAccountNumber(
    val success: Boolean,
    val total: Int,
    val `data`: List<DataX>,
    val error: String,
    val errorCode: String
) : Serializable
