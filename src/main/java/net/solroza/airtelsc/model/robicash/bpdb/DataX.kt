/*
 * Text/value pair, Serializable so lists of it inside BillListFromAccountNumber serialize.
 */
package net.solroza.airtelsc.model.robicash.bpdb

import java.io.Serializable

data class DataX(
    val text: String,
    val value: String
) : Serializable
