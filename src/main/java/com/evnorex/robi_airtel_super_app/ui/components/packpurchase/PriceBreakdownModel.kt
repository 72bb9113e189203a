/*
 * Holds a price total, its tax and cashback sums, and display flags; each field defaults to zero
 * or false.
 */
package com.evnorex.robi_airtel_super_app.ui.components.packpurchase

data class PriceBreakdownModel(
    val total: Float = 0f,
    val totalTax: Float = 0f,
    val totalCashback: Float = 0f,
    val hasTax: Boolean = false,
    val hasCashback: Boolean = false,
    val breakdownVisible: Boolean = false
)
