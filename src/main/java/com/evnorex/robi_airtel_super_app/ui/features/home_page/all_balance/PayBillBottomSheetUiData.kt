/*
 * Current and last month bill amounts for the pay-bill sheet. Either amount may be null.
 */
package com.evnorex.robi_airtel_super_app.ui.features.home_page.all_balance

data class PayBillBottomSheetUiData(
    val currentMonthBill: Float?,
    val lastMonthBill: Float?,
)
