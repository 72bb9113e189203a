/*
 * Balance reply; amount and date are kept as unparsed strings.
 */
package net.solroza.airtelsc.model.robicash

data class RobiCashBalanceSuccess(
    val success: Boolean,
    val amount: String,
    val date: String,
    val errorMessage: String
)
