/*
 * Turns each combined list into one whole payable amount and emits it downstream. The list holds
 * loan details, the selected pack, the payment option and invoice data. InvoiceAmountFlow wraps
 * each of its collectors in this class.
 */
package com.evnorex.robi_airtel_super_app.ui.features.roaming.purchase

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlinx.coroutines.flow.FlowCollector

internal class InvoiceAmountCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<List<Any?>> {
    override suspend fun emit(value: List<Any?>) {
        // Combined values: loan details, selected pack, payment option, invoice data
        val loanDetails = value[0] as? LoanDetails
        val selectedPack = value[1] as? Offer
        val selectedPaymentOption = value[2] as? PaymentOption
        val invoiceData = value[3] as? InvoiceData
        // Stays 0 for a null option or any option not listed below, and that 0 is still emitted.
        var amount = 0
        val outstandingAmount = if (loanDetails?.outstandingLoan != null) {
            loanDetails?.outstandingLoan?.value.floatOrZero
        } else {
            0f
        }
        when (selectedPaymentOption) {
            PaymentOption.BalanceRecharge -> {
                // The outstanding loan is added before rounding. A required recharge of 99.2 with
                // 10.5 owed passes 109.7 to ceilToInt as one sum.
                amount = (invoiceData?.requiredRechargeAmount.floatOrZero + outstandingAmount).ceilToInt()
            }

            is PaymentOption.Recharge,
            is PaymentOption.RechargeOnly,
            PaymentOption.RechargeUsd -> {
                amount = (selectedPack?.price?.totalPrice.floatOrZero + outstandingAmount).ceilToInt()
                amount.logMessage("RechargeOnly")
            }

            else -> {}
        }
        downstream.emit(amount)
    }
}
