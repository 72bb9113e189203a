/*
 * Groups bill line items with a separately stored total, marked @Immutable for Compose.
 */
package com.evnorex.robi_airtel_super_app.ui.features.recharge.recharge_landing.tabs.amount_recharge_tab.components.pay_now_bottomsheet

import androidx.compose.runtime.Immutable

@Immutable
data class BillDetailUiData(val items: ArrayList<BillDetailItem>, val total : Float)
