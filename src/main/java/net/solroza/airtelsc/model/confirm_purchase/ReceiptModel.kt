/*
 * Receipt data for confirming a purchase: balances and amounts as strings, the selected booster
 * offers, and the total payable.
 */
package net.solroza.airtelsc.model.confirm_purchase

import java.util.ArrayList

import net.solroza.airtelsc.model.data_pack.BoosterOffer

data class ReceiptModel(

        val availableBalanceOrLimit: String,
        val remainingBalanceOrLimit: String,
        val partialRechargeAmount: String?,
        val fullRechargeAmount: String?,
        val totalDueForPostpaid: String?,
        val selectedBoosterOfferList: ArrayList<BoosterOffer>,
        val totalPayableAmount: String
)
