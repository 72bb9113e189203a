/*
 * Computes the amount to recharge from a six-item list holding loan details, selected price,
 * offer, payment option, invoice data and add-ons, emitting one Int per list. The payment option
 * picks the formula: balance recharge adds the outstanding loan to the invoice's required amount,
 * recharge options add loan, offer price and add-ons, and the points option subtracts converted
 * points from offer plus add-ons.
 */
package com.evnorex.robi_airtel_super_app.ui.features.pack_details.details_screen

import com.evnorex.robi_airtel_super_app.data.api.dto.response.LoanDetails
import com.evnorex.robi_airtel_super_app.data.api.dto.response.common.Price
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.AddOn
import com.evnorex.robi_airtel_super_app.data.api.dto.response.offers.Offer
import com.evnorex.robi_airtel_super_app.gen_utils.floatOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.intOrZero
import com.evnorex.robi_airtel_super_app.gen_utils.logMessage
import com.evnorex.robi_airtel_super_app.ui.components.InvoiceData
import com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.loan.ceilToInt
import com.evnorex.robi_airtel_super_app.ui.ui_model.PaymentOption

import kotlinx.coroutines.flow.FlowCollector

class RechargeAmountCollector<T>(private val downstreamCollector: FlowCollector<Int>) :
    FlowCollector<List<*>> {
    override suspend fun emit(value: List<*>) {
        // The list needs at least six entries or indexing throws; entries of the wrong type become
        // null through the safe casts.
        val loanDetails = value[0] as? LoanDetails
        val price = value[1] as? Price
        val offer = value[2] as? Offer
        val paymentOption = value[3] as? PaymentOption
        val invoiceData = value[4] as? InvoiceData
        val addons = value[5] as? List<AddOn>

        var memo = 0.0f
        var totalPrice = 0

        var reducedOutstanding = loanDetails?.outstandingLoan?.value

        // Equal totals, including both being null, drop the outstanding loan from the sum.
        if (price?.totalPrice == offer?.price?.totalPrice) {
            reducedOutstanding = 0.0f
        }

        // A null or unlisted payment option leaves the total at 0, which is still emitted.
        when (paymentOption) {
            PaymentOption.BalanceRecharge -> {
                val rc = floatOrZero(invoiceData?.requiredRechargeAmount)
                totalPrice = ceilToInt(floatOrZero(reducedOutstanding) + rc)
            }

            is PaymentOption.Recharge, is PaymentOption.RechargeOnly, PaymentOption.RechargeUsd -> {
                if (addons != null) {
                    // Add-on totals are summed as Double, with missing prices counting as zero,
                    // then narrowed to Float.
                    memo = addons.fold(0.0) { acc, item ->
                        acc + (item.price?.totalPrice ?: 0.0).toDouble()
                    }.toFloat()
                }
                logMessage("Addon ${memo}", "RechargeOnly")
                totalPrice = ceilToInt(floatOrZero(reducedOutstanding) + floatOrZero(offer?.price?.totalPrice) + memo)
                logMessage(totalPrice, "RechargeOnly")
            }

            is PaymentOption.RechargePoints -> {
                if (addons != null) {
                    memo = addons.fold(0.0) { acc, item ->
                        acc + (item.price?.totalPrice ?: 0.0).toDouble()
                    }.toFloat()
                }
                memo += floatOrZero(offer?.price?.totalPrice)
                // Add-ons 20, offer 100 and 30 points give 90 before ceilToInt; the loan is never
                // added on this path.
                memo -= intOrZero(invoiceData?.pointConvertedAmount)
                totalPrice = ceilToInt(memo)

                logMessage(totalPrice, "RechargePoint")
            }

            else -> {}
        }

        downstreamCollector.emit(totalPrice)
    }
}
