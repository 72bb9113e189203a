/*
 * Treat purchase receipt: balances, an optional recharge amount and postpaid due, a treat status,
 * and the total payable.
 */
package net.solroza.airtelsc.model.confirm_purchase

data class TreatReceiptModel (

        val availableBalanceOrLimit: String,
        val remainingBalanceOrLimit: String,
        val rechargeAmount: String?,
        val totalDueForPostpaid: String?,
        val treatStatus: String,
        val totalPayableAmount: String
)
