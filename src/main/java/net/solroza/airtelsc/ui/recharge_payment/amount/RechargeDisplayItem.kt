package net.solroza.airtelsc.ui.recharge_payment.amount

import net.solroza.airtelsc.extension.normalizeNumber
import net.solroza.airtelsc.model.recharge_offer.RechargeOfferPack
import net.solroza.airtelsc.ui.recharge_payment.payment.RechargeInput

/** One number of a bulk recharge: who, how much, the bill due left, the server's message, the offer pack found. */
data class RechargeDisplayItem(
    val displayName: String,
    val number: String,
    val amount: Double,
    val dueAmount: Double,
    val message: String = ""
) {
    var pack: RechargeOfferPack? = null
}

/** The server's verdict on one number of a failed invoice (the error body is an array of these). */
data class NumberCheckResult(
    val number: String? = null,
    val message: String? = null,
    val isValid: Boolean? = null
)

fun List<RechargeDisplayItem>.toRechargeInputs(): List<RechargeInput> = map {
    RechargeInput(
        msisdn = it.number.normalizeNumber() ?: it.number,
        amount = it.amount.toInt(),
        packId = it.pack?.packId
    )
}
