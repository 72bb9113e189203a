/*
 * Names each state of the recharge input as one case, so a when over it must handle every case.
 * The objects carry no data; the data classes carry what their message needs.
 */
package net.solroza.airtelsc.ui.recharge_payment

import net.solroza.airtelsc.model.recharge_offer.RechargeOfferPack

/** The message shown under the recharge number/amount fields, one case per state of the input. */
sealed class RechargeInputInfo {
    object IdleInfo : RechargeInputInfo()
    object EmptyInfo : RechargeInputInfo()
    object DuplicateNumberInfo : RechargeInputInfo()
    data class InvalidNumberInfo(val message: String? = null) : RechargeInputInfo()
    data class OfferFoundInfo(val pack: RechargeOfferPack) : RechargeInputInfo()
    data class RemainingDueInfo(val dueAmount: Double) : RechargeInputInfo()
    data class ServerErrorInfo(val message: String) : RechargeInputInfo()
    /**
     * Three flags let one state mark the number, the amount and the email field together.
     */
    data class ValidationErrorInfo(
        val invalidNumber: Boolean,
        val invalidAmount: Boolean,
        val showEmailError: Boolean
    ) : RechargeInputInfo()
}
