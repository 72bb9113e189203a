package net.solroza.airtelsc.ui.recharge_payment.amount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import net.solroza.airtelsc.utils.RechargeScenarios

/**
 * What the recharge screen opens with (extra "keyBasicRechargeModel"): the scenario, the number
 * to recharge, the amount (the due amount when paying a bill) and, for a bill, the amount picked
 * to pay.
 */
@Parcelize
data class BasicRechargeModel(
    val scenario: RechargeScenarios = RechargeScenarios.BASIC,
    val msisdn: String? = null,
    val amount: String? = null,
    val rechargePrice: String? = null
) : Parcelable {
    /** The amount the input starts with: the picked amount, else the amount. */
    val amountText: String? get() = rechargePrice ?: amount
}
